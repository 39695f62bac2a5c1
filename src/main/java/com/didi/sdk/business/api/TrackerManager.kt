/*
 * Sends tracking events to OmegaSDK; track is another name for trackEvent, and both default params
 * to null.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.init.OmegaSDK

/** The app's event tracking facade over the Omega tracker. */
class TrackerManager private constructor() {

    fun track(eventId: String, params: Map<String, Any?>? = null) = trackEvent(eventId, params)

    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) = OmegaSDK.trackEvent(eventId, params)

    companion object {
        // @JvmField and getInstance() give Java callers two ways to the one instance.
        @JvmField
        val instance = TrackerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
