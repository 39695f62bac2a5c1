/*
 * Source-only marker annotation for Int pay theme codes; the companion constants are the allowed
 * values.
 */
package com.didi.sdk.business.api.types

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PayTheme {
    companion object {
        /**
         * Values start at 1, unlike ClientType, which starts at 0.
         */
        const val HH = 1
        const val KF = 2
    }
}
