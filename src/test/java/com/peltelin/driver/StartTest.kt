/*
 * Checks that the app boots under Robolectric. The application Robolectric creates must be the
 * instance DriverApplication.getInstance returns, and DriverActivity must build through its full
 * setup with its window shown.
 */
package com.peltelin.driver

import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.main.DriverActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationIsDriverApplicationAndLauncherStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApplication.getInstance())
        val activity = Robolectric.buildActivity(DriverActivity::class.java).setup().get()
        assertTrue(activity.window.decorView.isShown)
    }
}
