package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didichuxing.omega.sdk.init.OmegaSDK

object EvaluateTracker {

    /** A tap on a satisfaction level of the trip-end card. */
    @JvmStatic
    fun trackStateEvaluate(stateEvaluate: Int) {
        OmegaSDK.trackEvent("hh_tripend_evaluate_state_ck", mutableMapOf<String, Any>("state_evaluate" to stateEvaluate))
    }
}
