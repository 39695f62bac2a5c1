package com.didi.sdk.business.api

import android.view.MotionEvent

/** Reports for the security service's anti-cheat checks. */
interface SecurityReportServiceProvider {

    /** Null when touches are not reported. */
    val touchReporter: TouchReporter?

    interface TouchReporter {
        fun reportOrderId(orderId: String?)

        fun reportTouchEvent(event: MotionEvent)

        fun reset()
    }
}
