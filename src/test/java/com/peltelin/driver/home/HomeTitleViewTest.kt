/*
 * Tests the home title bar inside a started DriverActivity: its top padding, the event tracked and
 * the activity started by each button, and the fast-tap guard. tap moves the clock past the guard
 * first, so each test's first tap counts. The last test taps a second time directly to hit the
 * guard.
 */
package com.peltelin.driver.home

import android.view.View
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.title.HomeTitleView
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.passTapGuard
import com.peltelin.driver.util.HomeClickTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTitleViewTest {
    private val activity = Robolectric.buildActivity(DriverActivity::class.java).setup().get()
    private val title = activity.findViewById<HomeTitleView>(R.id.home_title_view)
    private fun tap(id: Int) {
        passTapGuard()
        title.findViewById<View>(id).performClick()
    }
    private fun lastEvent() = OmegaSDK.getEvents().last().eventId

    @Test
    fun sitsBelowTheStatusBar() {
        // The top padding equals the status bar height, so the bar's content sits below it.
        assertEquals(StatusBarUtil.getStatusBarHeight(activity), title.paddingTop)
    }

    @Test
    fun personalTapTracksAndOpensTheHome() {
        tap(R.id.personalCenterBtn)
        assertEquals(HomeClickTracker.PERSONAL_CENTER_CLICK, lastEvent())
        // The personal button starts DriverActivity again, as the next started intent shows.
        assertEquals(DriverActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun msgTapTracksOpensTheMessageBoxAndHidesTheDot() {
        tap(R.id.msgCenterBtn)
        assertEquals(HomeClickTracker.MSG_CENTER_CLICK, lastEvent())
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The tip dot becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, title.findViewById<View>(R.id.msgTipsDotView).visibility)
    }

    @Test
    fun aFastSecondTapIsIgnored() {
        tap(R.id.msgCenterBtn)
        // This read consumes the message-box intent, so the next read shows only what the second
        // tap started.
        shadowOf(activity).nextStartedActivity
        title.findViewById<View>(R.id.personalCenterBtn).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
