// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk.observer;

public interface StateChangeObserver {
    void onStateChanged();
}
