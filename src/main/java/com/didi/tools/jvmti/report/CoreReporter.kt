/*
 * Sends reports as Omega tracked events. report(key, info) forwards any key, while the single-map
 * report always uses REPORT_KEY. The other public constants are string names exposed for callers.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    private const val REPORT_KEY = "tech_jvmti_apm"

    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ENABLE = "enable"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val INFO = "info"
    const val ERROR = "error"
    const val JVMTI_STATE = "jvmti_state"
    const val DISABLE = "disable"

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

}
