// Stand-in for the maker's device-info collector (safecollector SDK): answers from the Android device itself.
package com.didichuxing.security.safecollector;

import android.app.ActivityManager;
import android.os.Build;

public class DeviceInfo {
    public static String getModel() {
        return Build.MODEL;
    }

    /** True when this process is not in the foreground. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
