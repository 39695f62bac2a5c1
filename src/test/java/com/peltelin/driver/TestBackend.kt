package com.peltelin.driver

import android.os.Looper
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.NetEngine
import com.peltelin.driver.backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** Starts a backend stand-in for a test, points the net setting at it and signs in [token]. */
fun startBackend(token: String = "t1"): BackendServer {
    val server = BackendServer()
    System.setProperty(NetEngine.BASE_URL_KEY, server.start())
    UserInfo.getInstance().token = token
    return server
}

/** Runs the main looper until [done] holds (at least once): replies come from OkHttp's threads through the main looper. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}
