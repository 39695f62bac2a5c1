/*
 * Robolectric tests that follow the VDR location plugin through its life. They cover lookup by
 * alias, start and restart through the JNI layer, and filtering of fused fixes before they reach
 * listeners and callbacks. They also cover forwarding of sensor readings and crash reporting on
 * the engine's work thread. JniUtils.calls records each native call as a name with its argument
 * list, and drain() lets work posted to the engine thread finish before calls are checked. The
 * plugin instance is shared, so tests clear the recorded calls and remove the callbacks they add.
 */
package com.didi.flp.v3

import com.didi.flp.v2.metrics.CrashMonitorReporter
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.logging.Logger
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.utils2.DispatcherRegistry
import com.didichuxing.bigdata.dp.locsdk.common.utils2.logWorkThreadDispatcher
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationPluginTest {
    /**
     * Looked up by alias on every use; the cast holds because the VDR alias maps to a
     * VDRLocationPlugin.
     */
    private val vdr get() = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin

    /**
     * Posts a marker task to the engine thread and waits up to 5 s for it to run, failing the test
     * on timeout.
     */
    private fun drain() {
        val done = CountDownLatch(1)
        EskfWorkThreadDispatcher.getInstance().post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    private fun names() = JniUtils.calls.map { it.first }

    @Test
    fun pluginsAreFoundByAliasWithTheDefaultAsFallback() {
        // The alias constant resolves to the same instance as its literal text. An unknown alias
        // returns the default plugin, whose start only logs a line.
        assertSame(vdr, DLocationPlugin.getDLocationPlugin("alias_didi_vdr"))
        val fallback = DLocationPlugin.getDLocationPlugin("nope")
        assertTrue(fallback is DefaultDLocationPlugin)
        fallback.start()
        assertTrue(Logger.getLines().contains("DLS/NewLoc: alias_default start"))
    }

    @Test
    fun theStartedPluginHandsEngineFixesToLocationInfo() {
        // After a drain, the plugin is already running and the native side is started, so a fused
        // fix reaches LocationInfo.
        drain()
        assertTrue(vdr.isRunning.get() && JniUtils.isStarted)
        NativeUtils.onFuseLocation(DLocation(39.9, 116.3))
        assertEquals(116.3, LocationInfo.getInstance().getLastLocation()!!.longitude, 0.0)
    }

    @Test
    fun vdrPluginRunsTheEngineAndPassesOnlyValidFixes() {
        val p = vdr
        p.stop()
        drain()
        JniUtils.calls.clear()
        p.start()
        // Starting twice still yields a single initWrapper and startVDR pair, so a second start on
        // a running plugin adds no calls.
        p.start()
        drain()
        assertEquals(listOf("initWrapper", "startVDR"), names())
        assertEquals(listOf(-2, false, false, false, 0, false), JniUtils.calls[0].second)

        val fixes = mutableListOf<DLocation?>()
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        val confidences = mutableListOf<VDRLocationPlugin.LowConfidenceStatusEnum>()
        val calibrations = mutableListOf<DLocationExtraGNSSCalInfo>()
        val listener = object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { fixes += location }
            override fun onLocationError(error: DLocationError?) {}
        }
        p.setLocationListener(listener)
        // Set twice on purpose; the count of three fixes below shows the listener is still called
        // once per fix.
        p.setLocationListener(listener)
        val slope = object : VDRLocationPlugin.SlopeStatusCallBack { override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { slopes += slopeStatus } }
        val confidence = object : VDRLocationPlugin.LowConfidenceStatusCallBack { override fun onStatus(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) { confidences += lowConfidenceStatusEnum } }
        val calibration = object : VDRLocationPlugin.GnssCalResultCallBack { override fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) { calibrations += dLocationExtraGNSSCalInfo } }
        p.setSlopeStatusCallBack(slope)
        p.setLowConfidenceStatusCallBack(confidence)
        p.setGnssCalResultCallBack(calibration)
        val cal = DLocationExtraGNSSCalInfo()
        val good = DLocation(39.9, 116.3).apply {
            dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(1, 0)
            dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] = cal
        }
        // Seven fixes are fed in. The NaN latitude, 0,0, latitude 91 and longitude 180.1 are
        // dropped. good, the second 39.9,116.3 and the edge case 90,-180 pass, so both bounds are
        // inclusive.
        for (fix in listOf(good, DLocation(Double.NaN, 116.3), DLocation(0.0, 0.0), DLocation(91.0, 0.0), DLocation(0.0, 180.1),
            DLocation(39.9, 116.3).apply { dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(0, 1) },
            DLocation(90.0, -180.0).apply { dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(2, 2) })) {
            NativeUtils.onFuseLocation(fix)
        }
        assertEquals(3, fixes.size)
        assertSame(good, fixes[0])
        // The three VDR infos, (1,0), (0,1) and (2,2), yield two slope reports and two confidence
        // reports. The one calibration object is passed on.
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT), slopes)
        assertEquals(listOf(VDRLocationPlugin.LowConfidenceStatusEnum.HIGH, VDRLocationPlugin.LowConfidenceStatusEnum.LOW), confidences)
        assertEquals(listOf(cal), calibrations)
        p.removeLocationListener(listener)
        p.removeSlopeStatusCallBack(slope)
        p.removeLowConfidenceStatusCallBack(confidence)
        p.removeGnssCalResultCallBack(calibration)

        JniUtils.calls.clear()
        // With an ephemeris path set, reStart stops, re-inits and starts the engine, then hands it
        // that path. The path is reset right after, so it does not carry into other tests.
        Utils.sLastSuccessEphemerisFilePath = "/data/eph"
        p.reStart()
        drain()
        Utils.sLastSuccessEphemerisFilePath = ""
        assertEquals(listOf("stopVDR", "initWrapper", "startVDR", "setEphFilePath"), names())
        assertEquals(listOf("/data/eph"), JniUtils.calls[3].second)

        JniUtils.calls.clear()
        // destroy clears the running flag, and a later start runs the full init and start again.
        p.destroy()
        assertFalse(p.isRunning.get())
        p.start()
        drain()
        assertEquals(listOf("initWrapper", "startVDR"), names())
    }

    @Test
    fun sensorReadingsReachTheEngineOnItsThread() {
        drain()
        JniUtils.calls.clear()
        // Measurements are forwarded on the engine thread, hence the drain below. The null
        // measurements produce no native call.
        GnssListener().onGnssMeasurementsReceived("m")
        GnssListener().onGnssMeasurementsReceived(null)
        drain()
        val acc = floatArrayOf(1f, 2f, 3f)
        // These tasks call the engine directly when run. The acceleration array arrives as the
        // same instance that was passed in.
        AccelerationUpdateTask(acc, 10, 20).run()
        OrientationUpdateTask(10f, 20f, 30f, 5).run()
        assertEquals(listOf("setGNSSMeasurements", "updateAcceleration", "updateOrientation"), names())
        assertEquals(listOf("m"), JniUtils.calls[0].second)
        assertSame(acc, JniUtils.calls[1].second[0])
        assertEquals(listOf(10f, 20f, 30f, 5L), JniUtils.calls[2].second)
    }

    @Test
    fun aThrowingTaskIsReportedAndTheThreadCarriesOn() {
        // Enables crash uploads and clears the cached sample rate so the report below is sent.
        Apollo.setToggle("loc_crash_monitor_omega_upload_control", true, mapOf<String, Any>("sample" to 1000))
        CrashMonitorReporter::class.java.getDeclaredField("cachedSampleRate").apply { isAccessible = true }.setInt(null, -1)
        OmegaSDK.clear()
        var thread = ""
        // The first task throws, yet the second still runs on the thread named VDR. The exception
        // is both uploaded as a crash event under eskf_work_thread and logged.
        EskfWorkThreadDispatcher.getInstance().post { throw IllegalStateException("boom") }
        EskfWorkThreadDispatcher.getInstance().post { thread = Thread.currentThread().name }
        drain()
        assertEquals("VDR", thread)
        val event = OmegaSDK.getEvents().single()
        assertEquals("pub_loc_crash_monitor_bt", event.eventId)
        assertTrue((event.allAttrs["eskf_work_thread"] as String).contains("boom"))
        assertTrue(Logger.getLines().any { it.contains("writeException ->") && it.contains("boom") })
        // The Log dispatcher name maps to the shared logWorkThreadDispatcher.
        assertSame(logWorkThreadDispatcher, DispatcherRegistry.getDispatcher("Log"))
    }
}
