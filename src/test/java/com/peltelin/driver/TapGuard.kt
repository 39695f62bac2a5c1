package com.peltelin.driver

import android.os.Looper
import com.didi.sdk.tools.utils.FastClickUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Moves the test clock past the last tap FastClickUtil counted: each test restarts the clock, an earlier test's tap may lie ahead. */
fun passTapGuard() {
    val looper = shadowOf(Looper.getMainLooper())
    while (FastClickUtil.isFastClick()) looper.idleFor(Duration.ofSeconds(1))
    looper.idleFor(Duration.ofMillis(FastClickUtil.INTERVAL_MS))
}
