/*
 * Holds one process-wide ITrace that callers read through getInstance. Until setTraceInstance
 * replaces it, a no-op default answers every query with fixed values.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

/**
 * Class to control the trace behavior in DRN.
 * @see ITrace
 */
object DRNTrace {
    /**
     * Returns -1, the string "null" or false whatever the arguments, ignoring the defaults callers
     * pass, and drops every trace event.
     */
    private var sTraceInstance: ITrace = object : ITrace {
        override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int {
            return -1
        }

        override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
            return "null"
        }

        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean {
            return false
        }

        override fun hitGroup(toggleKey: String): String {
            return "null"
        }

        override fun trace(eventId: String, attrs: Map<String, Any?>) {
        }
    }

    fun getInstance(): ITrace {
        return sTraceInstance
    }

    /**
     * Callers holding an earlier getInstance result keep using the old object.
     */
    fun setTraceInstance(trace: ITrace) {
        sTraceInstance = trace
    }
}
