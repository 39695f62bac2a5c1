// Stand-in for the safecollector SDK's entry point: the device model and time zone from the device itself.
package com.didichuxing.security.safecollector;

import java.util.TimeZone;

public class SafeCollector {
    public static String getModel() {
        return DeviceInfo.getModel();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
