/*
 * Source-only marker annotation for Int permission client codes; the two companion constants are
 * the allowed values.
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
annotation class PermissionClientType {
    /**
     * These are plain Ints, so the compiler accepts any Int here.
     */
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
