/*
 * Drives serving-screen components in Robolectric against a local backend that each test starts. A
 * test seeds the backend's shared state map before building the views, then reads that map back to
 * check what the components sent. The UI tests build a bare activity, wire a view to its
 * presenter, tap or fetch, and then wait with awaitMain until the main looper shows the expected
 * result. The timeout test and the parsing test use no server and rely only on the looper clock or
 * on Gson.
 */
package com.peltelin.driver.order_serving

import com.peltelin.driver.passTapGuard
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.peltelin.driver.backend.BackendServer
import com.peltelin.driver.backend.ServingEndpoints
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.model.DBanResponse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServingTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(key: String) = server!!.state[key] as T

    @Test
    fun stopoverConfirmRecordsArrivalThenShowsTheNextOrHides() {
        server = startBackend()
        // Order o1 gets two stopovers, A then B; confirming A should bring up B, and confirming B
        // should hide the card.
        state<MutableMap<String, MutableList<String>>>(ServingEndpoints.STOPOVERS)["o1"] = mutableListOf("A", "B")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = ArriveStopoverPointView(activity)
        activity.setContentView(card)
        ArriveStopoverPointPresenter(card, "o1")
        card.refreshCardView("A")
        val address = card.findViewById<TextView>(R.id.arrive_stopover_point_address_tv)
        val confirm = card.findViewById<View>(R.id.arrive_stopover_point_confirm_btn)
        assertTrue(card.findViewById<View>(R.id.arrive_stopover_point_gradient_view).background is GradientDrawable)
        passTapGuard()
        confirm.performClick()
        awaitMain { address.text == "B" }
        // The second confirm comes 2 s of looper time after the first, and the test relies on that
        // gap before it taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        confirm.performClick()
        awaitMain { !card.isShowing() }
        assertEquals(View.GONE, card.visibility)
        // The backend records each arrival as orderId:stopover in call order, so both confirms
        // must reach it, A before B.
        assertEquals(listOf("o1:A", "o1:B"), state<List<String>>(ServingEndpoints.ARRIVALS))
    }

    @Test
    fun sceneCardShowsOnErrno0AndHidesOtherwise() {
        server = startBackend()
        // Only o1 has a scene card, so the later request for o2 is the case that hides the view.
        state<MutableMap<String, Any>>(ServingEndpoints.SCENE_CARDS)["o1"] = mapOf("title" to "Airport pickup")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SceneCardView(activity)
        val presenter = SceneCardPresenter(activity)
        presenter.setView(view)
        presenter.getSceneCardInfo("o1")
        awaitMain { view.text == "Airport pickup" }
        assertEquals(View.VISIBLE, view.visibility)
        presenter.getSceneCardInfo("o2")
        awaitMain { view.visibility == View.GONE }
    }

    @Test
    fun timeOutReportsError9000After30sUnlessStopped() {
        val errors = mutableListOf<BaseNetResponse?>()
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                errors += response
            }
        }
        // This timer is stopped right after it starts, so it must never report; only the second
        // timer is left running.
        val stopped = TimeOutUtil()
        stopped.startTimer(callback)
        stopped.stopTimer()
        val timer = TimeOutUtil()
        timer.startTimer(callback)
        // At 29 s of looper time nothing has been reported; one more second makes 30 s, and the
        // single 9000 error arrives. A report from the stopped timer would make errors.single()
        // fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(9000, errors.single()!!.errno)
        assertEquals("The network timed out, please try again", errors.single()!!.errmsg)
        // getLongTimeOut is true only on the timer that actually fired.
        assertTrue(timer.getLongTimeOut())
        assertFalse(stopped.getLongTimeOut())
    }

    @Test
    fun servingModelsParseTheBackendReply() {
        // The JSON key has_baned_title must land in hasBanedTitle, so the model's field mapping
        // has to keep matching the backend's snake_case keys. A reply without data leaves data
        // null.
        val ban = Gson().fromJson("""{"errno":0,"data":{"status":1,"toast_text":"t","has_baned_title":"h"}}""", DBanResponse::class.java)
        assertEquals(1, ban.data!!.status)
        assertEquals("h", ban.data!!.hasBanedTitle)
        assertNull(Gson().fromJson("""{"errno":5}""", DBanResponse::class.java).data)
    }
}
