/*
 * Grant status constants: denied 0, granted 1, unknown 2; the annotation is kept only in source,
 * so nothing checks values at runtime.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class GrantStatus {
    companion object {
        const val DENIED = 0
        const val GRANTED = 1
        const val UNKNOWN  = 2
    }
}
