// Stand-in for the safecollector SDK's device info under the name the code calls (same as DeviceInfo).
package com.didichuxing.security.safecollector;

public class twelvezfjkbwq {
    public static String twelvexlynb() {
        return DeviceInfo.getModel();
    }

    public static boolean twelvewgeeloi() {
        return DeviceInfo.isBackground();
    }
}
