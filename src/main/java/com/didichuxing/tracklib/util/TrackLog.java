/*
 * Writes the tracker's messages to logcat at debug level under one fixed tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public class TrackLog {
    private static final String TAG = "TrackLib";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
