// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

/** The toggle under the name the obfuscated callers use; same members as IToggle. */
public interface twelveyyxwnmo extends IToggle {
}
