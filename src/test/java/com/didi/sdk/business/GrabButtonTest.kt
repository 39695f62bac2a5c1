/*
 * Drives OrderSelectorGrabButton with synthetic DOWN/UP pairs and reads what it reported to the
 * static TouchCollector. A finger tap records both touches and the order id and then clicks. A
 * mouse touch is consumed without a click. Detaching the button reports its current order id.
 * Because TouchCollector is static, each test instance resets it before attaching the button.
 */
package com.didi.sdk.business

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorGrabButton
import com.didichuxing.security.touch.TouchCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The grab button reports its touches and order id to the security service. */
@RunWith(RobolectricTestRunner::class)
class GrabButtonTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The order id is set before the button is attached, so the touches carry "o1".
     */
    private val button = OrderSelectorGrabButton(activity).apply { updateOrderId("o1") }
    private var clicks = 0

    init {
        // Clears report data left by earlier tests in the static collector.
        OrderSelectorGrabButton.resetSecurityReportInfo()
        activity.setContentView(button)
        button.setOnClickListener { clicks++ }
    }

    /**
     * Sends one pointer at (5, 6) with the given tool type, DOWN then UP at the same timestamp. It
     * then drains the main looper, since the click only reaches the listener after that.
     */
    private fun tap(toolType: Int) {
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0; this.toolType = toolType })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 5f; y = 6f })
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun fingerTapReportsTouchAndOrderThenClicks() {
        tap(MotionEvent.TOOL_TYPE_FINGER)
        assertEquals(1, clicks)
        // The button keeps the tool type of the touches it saw.
        assertEquals(MotionEvent.TOOL_TYPE_FINGER, button.cheatModel.toolType)
        // Two touches, one each for the DOWN and the UP.
        assertEquals(2, TouchCollector.touches.size)
        assertEquals("o1", TouchCollector.orderId)
    }

    @Test
    fun mouseTouchIsConsumedWithoutClickAndDetachReportsTheOrder() {
        tap(MotionEvent.TOOL_TYPE_MOUSE)
        // The mouse touch still reports the order, but no click follows.
        assertEquals(0, clicks)
        assertEquals("o1", TouchCollector.orderId)
        button.updateOrderId("o2")
        // Replacing the content detaches the button, which reports the id set last, "o2".
        activity.setContentView(android.widget.FrameLayout(activity))
        assertEquals("o2", TouchCollector.orderId)
    }

    @Test
    fun touchListenerIsRefused() {
        // The button refuses outside touch listeners by throwing UnsupportedOperationException.
        assertTrue(runCatching { button.setOnTouchListener { _, _ -> false } }.exceptionOrNull() is UnsupportedOperationException)
    }
}
