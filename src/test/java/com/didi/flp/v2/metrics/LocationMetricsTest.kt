/*
 * Robolectric tests that check when the location and sensor reporters upload analytics events and
 * which attributes they send. The reporters are driven by remote toggles, sample rates, order
 * state and timestamps fed in directly. Each test begins with no toggles, no recorded events,
 * order id o and driver state 4. Reporters that cache a sample rate are reset by reflection before
 * a toggle change is meant to take effect.
 */
package com.didi.flp.v2.metrics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.flp.v2.FlpState
import com.didi.vdr.VdrConfig
import com.didi.vdr.entity.DidiVDRLocation
import com.didi.vdr.sensor.SensorInterruptionStats
import com.didi.vdr.sensor.VdrEventTracker
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class LocationMetricsTest {
    /**
     * Sets the static cachedSampleRate back to -1 so the next report reads the sample rate from
     * the current toggle, not a value cached by an earlier call.
     */
    private fun resetRate(c: Class<*>) = c.getDeclaredField("cachedSampleRate").apply { isAccessible = true }.setInt(null, -1)

    private fun events() = OmegaSDK.getEvents()

    @Before
    fun clean() {
        Apollo.reset()
        OmegaSDK.clear()
        FlpState.orderId = "o"
        FlpState.driverState = 4
    }

    @Test
    fun crashReportsNeedTheirToggle() {
        resetRate(CrashMonitorReporter::class.java)
        // Without the upload toggle nothing is reported. With sample 1000, the event holds the
        // given key plus the device model and a millisecond timestamp.
        CrashMonitorReporter.report("k", "m")
        assertTrue(events().isEmpty())
        Apollo.setToggle("loc_crash_monitor_omega_upload_control", true, mapOf<String, Any>("sample" to 1000))
        resetRate(CrashMonitorReporter::class.java)
        CrashMonitorReporter.report("k", "m")
        assertEquals(setOf("k", "device_model", "sys_time_stamp_ms"), events().single().allAttrs.keys)
        assertEquals("m", events().single().allAttrs["k"])
    }

    @Test
    fun locationDelaysAreReportedOncePerInterval() {
        LocRecAlgoReporter.resetTimes()
        LocRecAlgoReporter.resetCounters()
        VdrConfig.locReceiveOmegaEnabled = true
        // Fixes arrive at 1000, 3000 and 901 000 ms; the third comes 900 s after the first. One
        // upload counts all three fixes, its delay info includes the entry 1000=2000, and the
        // counter is back to 0 afterwards.
        for (ts in listOf(1000L, 3000L, 901_000L)) LocRecAlgoReporter.onLocation(DidiVDRLocation().apply { this.ts = ts })
        val attrs = events().single { it.eventId == "pub_loc_receive_from_algo_bt" }.allAttrs
        assertEquals(3, attrs["loc_total_count"])
        assertTrue((attrs["delay_info_array"] as String).contains("1000=2000"))
        assertEquals("o", attrs["order_id"])
        assertEquals(0, LocRecAlgoReporter.locCount)
        VdrConfig.locReceiveOmegaEnabled = false
        // With the flag off, a fix another 900 s later uploads nothing and the count stays 0.
        LocRecAlgoReporter.onLocation(DidiVDRLocation().apply { ts = 1_801_000L })
        assertEquals(1, events().size)
        assertEquals(0, LocRecAlgoReporter.locCount)
    }

    @Test
    fun memoryIsCollectedInsideTheOrderWindow() {
        // Without the params toggle there are no params. With the toggle on and no params given,
        // the defaults 10000, 180000 and 60000 are returned.
        assertNull(MemoryCollectReporter.loadCollectParams())
        Apollo.setToggle("loc_memory_collect_params_config", true, null)
        assertArrayEquals(intArrayOf(10000, 180000, 60000), MemoryCollectReporter.loadCollectParams())
        MemoryCollectReporter.refreshParams()
        Apollo.setToggle("loc_memory_collect_upload_control", true, mapOf<String, Any>("sample" to 1000))
        resetRate(MemoryCollectReporter::class.java)
        MemoryCollectReporter.collectStartTs = 0
        MemoryCollectReporter.lastUploadTs = 0
        val t = 1_000_000L
        // Readings at t and t+30 000 ms upload nothing. The reading at t+70 000 ms uploads an
        // event carrying that timestamp and the order id.
        MemoryCollectReporter.onGpsTimestamp(t)
        MemoryCollectReporter.onGpsTimestamp(t + 30_000)
        assertTrue(events().isEmpty())
        // A new String with the same content as o. The upload below shows that an equal but
        // distinct order id object does not stop collection.
        FlpState.orderId = String(charArrayOf('o'))
        MemoryCollectReporter.onGpsTimestamp(t + 70_000)
        val attrs = events().single { it.eventId == "pub_loc_memory_collect_bt" }.allAttrs
        assertEquals("o", attrs["o_id"])
        assertEquals(t + 70_000, attrs["gps_time_stamps"])
        // Driver state 2 ends the collection: the next reading resets collectStartTs to 0.
        FlpState.driverState = 2
        MemoryCollectReporter.onGpsTimestamp(t + 90_000)
        assertEquals(0L, MemoryCollectReporter.collectStartTs)
    }

    @Test
    fun sensorInterruptionsAreReportedPerWindow() {
        SensorInterruptionStats.startTime = 0
        SensorInterruptionStats.reset()
        SensorInterruptionStats.reportInterruption()
        // The check at 1000 ms starts a window, and 45 000 accelerometer events reach the check at
        // 901 000 ms, 900 s later.
        SensorInterruptionStats.checkInterval(1000)
        repeat(45000) { SensorInterruptionStats.onAccEvent() }
        SensorInterruptionStats.checkInterval(901_000)
        val attrs = events().single { it.eventId == "pub_sensor_interruption_bt" }.allAttrs
        // The expected 90 000 equals 100 events per second over those 900 s, so 45 000 real events
        // give the ratio 0.5.
        assertEquals("45000,90000", attrs["android_acc_real_expect"])
        assertEquals("0.5", attrs["android_acc_real_ratio_expect"])
        // After reporting, the window restarts at the last check time and the count is cleared.
        assertEquals(901_000L, SensorInterruptionStats.startTime)
        assertEquals(0, SensorInterruptionStats.accCount)
        VdrConfig.sensorTrackEnabled = false
        // With sensor tracking off this event is dropped. Only the interruption report and the
        // second track call are recorded.
        SensorInterruptionStats.track("pub_sensor_register_failed_bt", HashMap())
        VdrConfig.sensorTrackEnabled = true
        SensorInterruptionStats.track("pub_sensor_register_failed_bt", HashMap())
        assertEquals(2, events().size)
    }

    @Test
    fun vdrEventsFollowTheirSampleRate() {
        // A sample rate of 0 drops the bearing event. A rate of 100 keeps it with its attributes
        // unchanged.
        VdrConfig.sampleRates["vdr_change_gps_bearing"] = 0f
        VdrEventTracker.trackGpsBearing(mapOf("b" to "1"))
        assertTrue(events().isEmpty())
        VdrConfig.sampleRates["vdr_change_gps_bearing"] = 100f
        VdrEventTracker.trackGpsBearing(mapOf("b" to "1"))
        assertEquals(mapOf("b" to "1"), events().single().allAttrs)

        val context = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // A non-standard sensor of type 65537 named p is listed as type,name; under
        // sensor_private. The accelerometer appears only as its type 1 under sensor_common.
        sensors.addSensor(ShadowSensor.newInstance(65537).also { shadowOf(it).setName("p") })
        VdrConfig.sampleRates["vdrsdk_init_result"] = 100f
        VdrEventTracker.trackInitResult(context, 1, "ok", null)
        val attrs = events().last().allAttrs
        assertEquals("1;", attrs["sensor_common"])
        assertEquals("65537,p;", attrs["sensor_private"])
        assertEquals("ok", attrs["msg"])
    }
}
