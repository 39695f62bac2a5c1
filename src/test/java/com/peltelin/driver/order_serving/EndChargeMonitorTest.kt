/*
 * Tests EndChargeDelayBehaviorMonitor with the policy toggle set in Apollo and the driver's
 * position pushed into LocationInfo. The first test follows one monitor from creation through its
 * staying and leaving broadcasts to its removal when the serving screen finishes. The second test
 * covers the cases where newInstance returns null. Apollo is reset after each test so a policy
 * does not carry over.
 */
package com.peltelin.driver.order_serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EndChargeMonitorTest {
    private val policy = "hh_driver_going_endcharge_policy"

    /**
     * The destination and driverAt share a longitude, so the driver's distance depends only on
     * latitude.
     */
    private fun order(oid: String) = NOrderInfo().apply {
        mOrderId = oid
        mStatus = NOrderInfo.STATUS_SERVING
        mToLat = 39.9
        mToLng = 116.3
    }

    private fun driverAt(lat: Double) = LocationInfo.getInstance().onLocationChanged(DLocation(lat, 116.3))

    /**
     * Looks up the shadow application's receivers by identity to tell whether the monitor is still
     * registered.
     */
    private fun registered(receiver: BroadcastReceiver) =
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver === receiver }

    @After
    fun reset() = Apollo.reset()

    @Test
    fun monitorReportsStayingAtTheDestinationThenDrivingAwayAndStopsOnFinish() {
        // The policy is on with stay_x 0, and the driver stands exactly at the destination.
        Apollo.setToggle(policy, true, mapOf<String, Any>("stay_x" to 0))
        driverAt(39.9)
        val behaviors = mutableListOf<Int>()
        BroadcastHelper.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                behaviors += intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0)
            }
        }, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order("m1"), 100)!!
        // A second monitor for the same order id is refused while the first exists.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("m1"), 100))
        monitor.start()
        // Advancing the looper clock by a second lets the staying report, behavior 1, come out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { behaviors == listOf(1) }
        // 0.01 degrees of latitude is about 1.1 km from the destination, which brings the leaving
        // report, behavior 2.
        driverAt(39.91)
        awaitMain { behaviors == listOf(1, 2) }
        assertTrue(registered(monitor))
        // The finished broadcast unregisters the monitor, and the list staying at two shows
        // nothing more is sent.
        BroadcastHelper.send("action_order_serving_activity_finished") {}
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(registered(monitor))
        assertEquals(listOf(1, 2), behaviors)
    }

    @Test
    fun noMonitorWhenPolicyOffNotServingTooFarOrAlreadyAway() {
        driverAt(39.9)
        // With no policy set, newInstance returns null.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("m2"), 0))
        Apollo.setToggle(policy, true, mapOf<String, Any>("distance_a" to 100, "distance_b" to 300))
        // A status other than serving gives null.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("m2").apply { mStatus = 3 }, 0))
        // With distance_a at 100, 101 gives null while 100 below succeeds, so this argument must
        // not exceed distance_a.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("m2"), 101))
        // 39.903 is about 334 m from the destination and gives null, while 39.902, about 222 m,
        // succeeds, which fits a distance_b of 300.
        driverAt(39.903)
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("m2"), 0))
        driverAt(39.902)
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order("m2"), 100))
    }
}
