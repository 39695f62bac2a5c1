/*
 * Implements ITrace by sending trace events to OmegaSDK and reading feature toggles and experiment
 * parameters from Apollo. The experiment getters look up the toggle on each call and return the
 * given default unless the toggle is present and allowed.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

internal class DRNTraceImpl : ITrace {

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        // Unlike the experiment getters, this passes the default into getToggle and returns
        // allow() directly, with no null check.
        return Apollo.getToggle(key, defaultStatus).allow()
    }

    override fun getApolloExperimentIntValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: Int
    ): Int {
        // Falls back to the default when the toggle is null or allow() is false.
        var result = defaultExperimentValue
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            // The cast to Number accepts any numeric param type, so a stored 3.7 becomes 3 through
            // toInt().
            result = (toggle.experiment.getParam(paramKey, defaultExperimentValue) as Number).toInt()
        }
        return result
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        var result = defaultExperimentValue
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getParam(paramKey, defaultExperimentValue) as String
        }
        return result
    }

    override fun hitGroup(toggleKey: String): String {
        // Stays empty when the toggle is missing, off, or its experiment is null.
        var result = ""
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle != null && toggle.allow() && toggle.experiment != null) {
            val config = toggle.experiment
            result = config.groupName
        }
        return result
    }
}
