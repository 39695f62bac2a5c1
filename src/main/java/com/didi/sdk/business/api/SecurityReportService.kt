/*
 * Exposes one fixed touch reporter whose three methods each pass straight to TouchCollector:
 * binding an order, collecting a touch and resetting.
 */
package com.didi.sdk.business.api

import android.view.MotionEvent
import com.didichuxing.security.touch.TouchCollector

/** Hands the app's touch reports to the security SDK's touch collector. */
class SecurityReportService private constructor() : SecurityReportServiceProvider {

    override val touchReporter: SecurityReportServiceProvider.TouchReporter =
        object : SecurityReportServiceProvider.TouchReporter {
            override fun reportOrderId(orderId: String?) = TouchCollector.bindOrder(orderId)

            // Only pointer 0 is read: its tool type and rawX/rawY, which are screen coordinates
            // rather than view-relative ones.
            override fun reportTouchEvent(event: MotionEvent) =
                TouchCollector.collect(event.getToolType(0), event.rawX, event.rawY)

            override fun reset() = TouchCollector.reset()
        }

    companion object {
        private val INSTANCE = SecurityReportService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
