// Stand-in for the maker's Omega event tracker (not served by any registry): it keeps what it is sent so a run or test can read it back.
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {
    /** Whether the tracker was started; nothing in this stand-in starts it. */
    public static boolean IS_INIT = false;
}
