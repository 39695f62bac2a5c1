/*
 * Robolectric tests for the common map layer. The first checks how the shared orientation provider
 * turns raw orientation sensor events into headings for its listeners, and when it registers or
 * drops the sensor. The second checks how the vendor selector picks a vendor from the requested
 * one, the host package and remote toggles. Apollo.reset() clears the toggles first, so the vendor
 * expectations start with no toggle set.
 */
package com.didi.common

import android.content.Context
import android.content.ContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.common.map.MapVendor
import com.didi.common.orientation.HeadingListener
import com.didi.common.orientation.OrientationProvider
import com.didi.common.vendor.MapVendorSelector
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OrientationAndVendorTest {

    @Test
    fun headingIsSmoothedCompensatedAndStopsWithTheLastListener() {
        val app = RuntimeEnvironment.getApplication()
        // A shadow orientation sensor is added so the provider has a sensor to listen to.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        sensors.addSensor(sensor)
        val provider = OrientationProvider.getInstance(app)
        val headings = mutableListOf<Float>()
        val listener = HeadingListener { heading, _, _ -> headings += heading }
        // Adding the same listener twice still leaves one sensor registration, as the size check
        // below requires.
        provider.addListener(listener)
        provider.addListener(listener)
        assertEquals(1, sensors.listeners.size)
        fun read(heading: Float) = provider.onSensorChanged(SensorEventBuilder.newBuilder(sensor, floatArrayOf(heading, 1f, 2f)).build())
        // Of these four readings, only one heading reaches the listener: 105, the mean of 100 and
        // 110. The readings 0 and 200 deliver nothing.
        read(100f)
        read(110f)
        read(0f)
        read(200f)
        assertEquals(listOf(105f), headings)
        // Switching to landscape and reporting a 90 degree rotation changes the output: the
        // reading 210 is delivered as 115.
        RuntimeEnvironment.setQualifiers("land")
        provider.onOrientationChanged(90)
        read(210f)
        assertEquals(listOf(105f, 115f), headings)
        // Removing the only listener unregisters the provider from the sensor manager.
        provider.removeListener(listener)
        assertFalse(sensors.hasListener(provider))
        // After release, the next provider registers the sensor again.
        provider.release()
        // After release, getInstance returns a provider that registers the sensor again on its
        // first listener. It is released too, so later tests start without a registration.
        val next = OrientationProvider.getInstance(app)
        next.addListener(listener)
        assertTrue(sensors.hasListener(next))
        next.release()
    }

    /**
     * A context whose package name is the given one and whose application context is itself, so
     * the selector sees that package whichever of the two it reads.
     */
    private fun host(pkg: String) = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getPackageName() = pkg
        override fun getApplicationContext() = this
    }

    @Test
    fun vendorFollowsTheHostPackageAndToggles() {
        Apollo.reset()
        // The first argument is the requested vendor, or null when there is none. These lines
        // record, for each host package, whether the request is kept or replaced.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, host("com.sdu.didi.psnger")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DMAP_ONLY, host("com.sdu.didi.psnger")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, host("com.sdu.didi.gsui")))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, host("com.didichuxing.provider")))
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(null, host("com.didiglobal.rider")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, host("com.peltelin.driver")))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, host("com.peltelin.driver")))
        assertEquals("", MapVendorSelector.getNaviFeature())
        // Turning on the new map type toggle changes the vendor chosen for a null request from the
        // gsui host.
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, null)
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(null, host("com.sdu.didi.gsui")))
        // The navigation feature is read from this toggle's NAVI_FEATURE parameter.
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf<String, Any>("NAVI_FEATURE" to "lane"))
        assertEquals("lane", MapVendorSelector.getNaviFeature())
        // A null context yields false for the tile check, while the psnger host yields true with
        // the toggles set above.
        assertFalse(MapVendorSelector.isHawaiiGoogleTileEnabled(null))
        assertTrue(MapVendorSelector.isHawaiiGoogleTileEnabled(host("com.sdu.didi.psnger")))
    }
}
