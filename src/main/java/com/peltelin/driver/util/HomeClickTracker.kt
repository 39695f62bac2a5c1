/*
 * Sends a fixed event id through the shared tracker for each of two taps on the home title bar.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackerManager

/** Tracks the taps on the home title bar. */
object HomeClickTracker {
    const val PERSONAL_CENTER_CLICK = "hh_home_personal_center_ck"
    const val MSG_CENTER_CLICK = "hh_home_msg_center_ck"

    fun trackPersonalCenterClick() = TrackerManager.instance.trackEvent(PERSONAL_CENTER_CLICK)

    fun trackMsgCenterClick() = TrackerManager.instance.trackEvent(MSG_CENTER_CLICK)
}
