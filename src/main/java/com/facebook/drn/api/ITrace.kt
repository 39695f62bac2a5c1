/*
 * The host supplies this to DRN for event reports and for remote toggle and experiment reads; each
 * read takes a default from the caller.
 */
package com.facebook.drn.api

/** Tracking and toggle reads for DRN, set through DRNTrace.setTraceInstance. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any?>)

    fun getApolloStatus(key: String, defaultValue: Boolean): Boolean

    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int

    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String

    fun hitGroup(toggleKey: String): String
}
