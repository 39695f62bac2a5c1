/*
 * Sends the running-order result broadcast to the application and idles the main looper, so the
 * registered receiver runs before RunningOrderHelper is read.
 */
package com.peltelin.driver.home

import android.content.Intent
import android.os.Looper
import com.peltelin.driver.home.banner.RunningOrderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckPendingOrderReceiverTest {
    private fun send(result: Int) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRunningOrderLeavesTheStateAndNoneClearsIt() {
        // A result of 1 leaves hasRunningOrder untouched, still null, while -1 sets it to false.
        send(1)
        assertNull(RunningOrderHelper.hasRunningOrder.value)
        send(-1)
        assertEquals(false, RunningOrderHelper.hasRunningOrder.value)
    }
}
