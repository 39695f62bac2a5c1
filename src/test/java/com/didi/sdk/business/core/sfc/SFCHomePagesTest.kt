/*
 * Runs the SFC sign-up page inside DriverActivity against a local backend started with token t1.
 * seed puts the agreement and notice into server.state, and home() waits until the agreement text
 * shows. Tests tick the agreement, submit, and check that the backend records t1 as signed and
 * that the notice page replaces the sign-up page. Other tests cover a refused or unticked submit,
 * the tick icon, the agreement link and the missing-agreement tip. The server is stopped after
 * each test.
 */
package com.didi.sdk.business.core.sfc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.awaitMain
import com.peltelin.driver.backend.HomeEndpoints
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCHomePagesTest {
    /**
     * The token "t1" is what the backend adds to its SIGNED set on an accepted sign.
     */
    private val server = startBackend("t1")
    /**
     * The braces mark the agreement part. The page shows the text without them, which is what
     * home() waits for.
     */
    private val title = "I agree to the {Driver Agreement}"

    /**
     * Both entries are read by the home request. An empty link is used to test a click that opens
     * nothing.
     */
    private fun seed(link: String = "https://example.com/a") {
        server.state[HomeEndpoints.AGREEMENT] = mapOf("sign_id" to "d1", "title" to title, "subtitle" to "Join", "link_url" to link)
        server.state[HomeEndpoints.NOTICE] = "Not available here"
    }

    /**
     * Returns only after the agreement title is bound from the backend reply, so later clicks act
     * on loaded data.
     */
    private fun home(): FragmentActivity {
        val activity = Robolectric.buildActivity(DriverActivity::class.java).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_agreement)?.text?.toString() == "I agree to the Driver Agreement" }
        return activity
    }

    private fun signed() = "t1" in server.state[HomeEndpoints.SIGNED] as Set<*>

    @After
    fun stop() = server.stop()

    @Test
    fun signingUpSwitchesToThePageTheBackendThenCallsFor() {
        seed()
        val activity = home()
        val scroll = activity.findViewById<View>(R.id.scroll_view)
        assertTrue(OmegaSDK.getEvents().any { it.eventId == "hh_sfc_recuit_pg_sw" })
        // The scroll view's top margin equals the height of the home title view, which places it
        // below the title.
        assertTrue((scroll.layoutParams as ViewGroup.MarginLayoutParams).topMargin > 0)
        assertEquals(activity.findViewById<View>(com.peltelin.driver.R.id.home_title_view).height,
            (scroll.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The submit button takes its text from the agreement's subtitle.
        assertEquals("Join", activity.findViewById<TextView>(R.id.btn_submit).text.toString())
        // The agreement must be ticked before submitting. The next test shows that submitting
        // without the tick signs nothing.
        activity.findViewById<View>(R.id.check_icon).performClick()
        activity.findViewById<View>(R.id.btn_submit).performClick()
        awaitMain { activity.findViewById<View>(R.id.title_bar_view)?.isShown == true }
        assertTrue(signed())
        // Once signed, the page with the title bar shows the backend's notice text with the hint
        // hidden.
        assertEquals("Not available here", activity.findViewById<TextView>(R.id.text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hint).visibility)
    }

    @Test
    fun unagreedOrRefusedSigningKeepsTheSignUpPage() {
        seed()
        val activity = home()
        activity.findViewById<View>(R.id.btn_submit).performClick()
        // Only drains pending main-thread work, because an unticked submit gives no signal to wait
        // for.
        awaitMain { true }
        assertFalse(signed())
        // The backend now expects a different sign_id, so signing "d1" is refused.
        server.state[HomeEndpoints.AGREEMENT] = mapOf("sign_id" to "changed")
        activity.findViewById<View>(R.id.check_icon).performClick()
        activity.findViewById<View>(R.id.btn_submit).performClick()
        // Gives the sign request time to reach the backend before the main thread is drained.
        Thread.sleep(300)
        awaitMain { true }
        assertFalse(signed())
        assertTrue(activity.findViewById<View>(R.id.btn_submit).isShown)
    }

    @Test
    fun theTickToggles() {
        seed()
        val check = home().findViewById<android.widget.ImageView>(R.id.check_icon)
        // The unticked drawable is recorded first, so the second click can be compared against it.
        val unticked = shadowOf(check.drawable).createdFromResId
        check.performClick()
        assertEquals(R.drawable.hh_sfc_icon_check_selected, shadowOf(check.drawable).createdFromResId)
        check.performClick()
        assertEquals(unticked, shadowOf(check.drawable).createdFromResId)
    }

    @Test
    fun theAgreementLinkOpensInTheBrowserAndAnEmptyOneNothing() {
        seed()
        val activity = home()
        activity.findViewById<View>(R.id.tv_agreement).performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/a", opened.dataString)
        seed(link = "")
        HomeContainerManager.instance.refresh()
        // Waits until the refreshed notice holds the empty link, so the click reads the new value.
        // Clicking then starts no activity.
        awaitMain { HomeContainerManager.instance.homeNotice.value?.signAgreementInfo?.linkUrl == "" }
        activity.findViewById<View>(R.id.tv_agreement).performClick()
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun submitWithoutAgreementInfoToastsTheTip() {
        // A bare FragmentActivity with only the fragment and no seeded agreement, so the notice
        // has no agreement info.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SFCUnSignedFragment.newInstance()).commitNow()
        HomeContainerManager.instance.refresh()
        // Waits until the notice has been set at least once and carries no agreement info before
        // submitting.
        awaitMain { HomeContainerManager.instance.homeNotice.isInitialized && HomeContainerManager.instance.homeNotice.value?.signAgreementInfo == null }
        activity.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(activity.getString(R.string.hh_sfc_get_agreement_fail_tip), ShadowToast.getTextOfLatestToast())
    }
}
