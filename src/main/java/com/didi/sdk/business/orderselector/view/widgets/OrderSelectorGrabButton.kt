/*
 * Grab button that handles its own touch and click callbacks and feeds a security reporter. Each
 * touch writes its tool type and raw screen coordinates into cheatModel and is passed to the
 * shared touch reporter. A mouse touch is consumed, so no click follows it. A real click is passed
 * on to the listener the caller set. The id given to updateOrderId is reported after a passed-on
 * click, after a mouse touch and on detach, and the listeners are installed only while the view is
 * attached.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.SecurityReportServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel
import com.didi.sdk.tools.widgets.KfTextView

class OrderSelectorGrabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KfTextView(context, attrs, defStyleAttr), View.OnClickListener, View.OnTouchListener {
    private var clickListener: OnClickListener? = null
    private var orderId: String? = null
    val cheatModel = OrderSelectorCheatModel()

    fun updateOrderId(oid: String?) {
        orderId = oid
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Calls super because this class's own overrides would either throw or only store the
        // listener.
        super.setOnTouchListener(this)
        super.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.setOnTouchListener(null)
        super.setOnClickListener(null)

        mTouchReporter?.reportOrderId(orderId)

        super.onDetachedFromWindow()
    }

    /**
     * Throwing keeps any outside touch listener from replacing this view's own, which feeds
     * cheatModel.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        throw UnsupportedOperationException("It's disallowed to set touch event listener.")
    }

    /**
     * Keeps the caller's listener instead of installing it, so onClick can run it and then report
     * the order id.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var rtn = false

        // With a null event toolType is 0 (TOOL_TYPE_UNKNOWN), so it is never taken as mouse
        // input.
        val toolType = event?.getToolType(0) ?: 0

        event?.let {
            cheatModel.apply {
                this.toolType = toolType
                rawX = it.rawX
                rawY = it.rawY
            }

            mTouchReporter?.reportTouchEvent(it)
        }

        // Mouse input is consumed here, so no click is delivered for it
        if (toolType == MotionEvent.TOOL_TYPE_MOUSE) {
            rtn = true

            mTouchReporter?.reportOrderId(orderId)
        }

        return rtn
    }

    override fun onClick(v: View?) {
        clickListener?.let {
            it.onClick(v)

            // Runs only when a caller listener is set; without one, clicks report nothing.
            mTouchReporter?.reportOrderId(orderId)
        }
    }

    companion object {
        /**
         * Shared by every instance, so resetSecurityReportInfo clears state for all buttons at
         * once.
         */
        val mTouchReporter: SecurityReportServiceProvider.TouchReporter? =
            SecurityReportService.getInstance().touchReporter

        fun resetSecurityReportInfo() {
            mTouchReporter?.reset()
        }
    }
}
