/*
 * Covers three payment helpers: the loading spinner that LoadingHelper adds and removes, the toast
 * duration that ToastUtils picks from the text length, and the event builder and track call of
 * PayTracker. The tracker test reads events back from OmegaSDK, which holds them across tests, so
 * it clears that store first.
 */
package com.didi.payment.base

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.view.LoadingHelper
import com.didi.payment.base.view.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.didichuxing.omega.sdk.init.OmegaSDK

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Test
    fun loadingShowsOverTheViewUntilDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = FrameLayout(activity)
        activity.setContentView(host)
        // This call adds a spinner under the activity's content container. The call on the next
        // line adds one directly into host.
        LoadingHelper.show(activity, android.R.id.content)
        LoadingHelper.show(host)
        assertTrue(host.getChildAt(0) is ProgressBar)
        // Dismissing by view removes the spinner from that host only, leaving it with no children.
        LoadingHelper.dismiss(host)
        assertEquals(0, host.childCount)
        LoadingHelper.dismiss()
        // After the no-argument dismiss, the content container holds just the host again, so the
        // spinner added through the activity id is gone.
        assertEquals(1, (activity.findViewById<FrameLayout>(android.R.id.content)).childCount)
    }

    @Test
    fun toastOver20CharactersTakesTheLongCall() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A 20-character text is still short, so it gets LENGTH_SHORT. One more character, as in
        // the next call, switches to LENGTH_LONG.
        ToastUtils.showToast(activity, "a".repeat(20))
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        ToastUtils.showAlertToast(activity, "a".repeat(21))
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertEquals("a".repeat(21), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eventBuilderSendsItsParamsAndTrackDropsEmptyEvents() {
        // OmegaSDK keeps events across tests, so it is emptied before counting.
        OmegaSDK.clear()
        val tracker = PayTracker.getTracker()
        // The page is stored under "pmn" and the session under "se". A true flag becomes 1, and
        // the null-valued param "k" is left out of the sent attributes.
        tracker.newEvent("e").withPage("p").withSession("s").withFlag("f", true).withParam("k", null).send()
        // None of these three calls produces an event: an empty event id, null params and an
        // unsent empty-id builder. Only "e" is recorded.
        tracker.track("", mutableMapOf<String, Any>("a" to 1))
        tracker.track("e2", null)
        tracker.newEvent("")
        val events = OmegaSDK.getEvents()
        assertEquals(1, events.size)
        assertEquals("e", events[0].eventId)
        assertEquals(mapOf("pmn" to "p", "se" to "s", "f" to 1), events[0].allAttrs)
    }
}
