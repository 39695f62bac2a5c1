/*
 * Checks ActivityUtils helpers and one push message enum value under Robolectric, using a real
 * activity lifecycle and the application's resources.
 */
package com.peltelin.driver.util

import android.app.Activity
import com.peltelin.driver.sdk.push.protobuf.PushMessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {

    @Test
    fun activityStateAndFontScale() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(ActivityUtils.isActivityInvalid(null))
        assertFalse(ActivityUtils.isActivityInvalid(controller.get()))
        // Once the controller is driven through destroy, the same activity counts as invalid, just
        // as null does.
        controller.pause().stop().destroy()
        assertTrue(ActivityUtils.isActivityInvalid(controller.get()))
        assertFalse(ActivityUtils.isActivityVisible(""))
        val resources = RuntimeEnvironment.getApplication().resources
        // This mutates the shared application configuration; resetFontScale must return the same
        // Resources object with the scale set back to 1.
        resources.configuration.fontScale = 1.3f
        assertSame(resources, ActivityUtils.resetFontScale(resources))
        assertEquals(1f, resources.configuration.fontScale)
    }

    @Test
    fun pushMessageTypeCarriesItsWireNumber() {
        assertEquals(1537, PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value)
    }
}
