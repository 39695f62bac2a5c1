package com.didi.drn.trace

import com.didichuxing.apollo.sdk.twelvewrtxtw_2
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

internal class DRNTraceImpl : ITrace {

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        return twelvewrtxtw_2.twelvewrtxtw(key, defaultStatus).twelvespmozuqpn()
    }

    override fun getApolloExperimentIntValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: Int
    ): Int {
        // Falls back to the default when the toggle is null or twelvespmozuqpn() is false.
        var result = defaultExperimentValue
        val toggle = twelvewrtxtw_2.twelvewrtxtw(toggleKey)
        if (toggle != null && toggle.twelvespmozuqpn()) {
            // Casting to Number accepts any numeric type, and toInt() truncates it. A non-numeric
            // or null value throws instead of falling back.
            result = (toggle.twelventxfhoqim().twelvewrtxtw(paramKey, defaultExperimentValue) as Number).toInt()
        }
        return result
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        var result = defaultExperimentValue
        val toggle = twelvewrtxtw_2.twelvewrtxtw(toggleKey)
        if (toggle != null && toggle.twelvespmozuqpn()) {
            // Throws ClassCastException if the stored value is not a String.
            result = toggle.twelventxfhoqim().twelvewrtxtw(paramKey, defaultExperimentValue) as String
        }
        return result
    }

    override fun hitGroup(toggleKey: String): String {
        // Stays empty when the toggle is missing, off, or twelventxfhoqim() is null.
        var result = ""
        val toggle = twelvewrtxtw_2.twelvewrtxtw(toggleKey)
        if (toggle != null && toggle.twelvespmozuqpn() && toggle.twelventxfhoqim() != null) {
            val config = toggle.twelventxfhoqim()
            result = config.twelvespmozuqpn()
        }
        return result
    }
}
