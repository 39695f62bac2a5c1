/*
 * Logs errors at error level under the base tag, as "module: msg".
 */
package com.didi.payment.base.utils;

import android.util.Log;

public class LogHelper {

    public static void error(String base, String module, String msg) {
        Log.e(base, module + ": " + msg);
    }
}
