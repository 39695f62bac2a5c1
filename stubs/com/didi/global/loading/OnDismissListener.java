// Stand-in for the maker's loading widget (com.didi.global.loading): the listener told when a loading is dismissed.
package com.didi.global.loading;

public interface OnDismissListener {
    void onDismiss();
}
