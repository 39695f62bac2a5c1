// Stand-in for the maker's system utilities: the screen height from the device's display metrics.
package com.didi.sdk.util;

import android.content.res.Resources;

public class SystemUtil {
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
