package com.didi.sdk.tools.utils

import android.os.SystemClock

/** Guards against repeat taps: a tap within [INTERVAL_MS] of the last one counted is fast. */
object FastClickUtil {
    const val INTERVAL_MS = 500L
    private var lastClick = -INTERVAL_MS

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL_MS) return true
        lastClick = now
        return false
    }
}
