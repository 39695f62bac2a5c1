// Stand-in for the maker's Omega event tracker (not served by any registry): it keeps what it is sent so a run or test can read it back.
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

public class Omega {
    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
