/*
 * Source-only marker annotation for Int permission category codes, with one companion constant per
 * category.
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
annotation class PermissionCategory {
    companion object {
        /**
         * Categories are numbered 1 to 5 with no gaps, and 0 is not a listed category.
         */
        const val CALENDAR = 1
        const val CAMERA = 2
        const val LOCATION = 3
        const val PHONE_INFO = 4
        const val SDCARD = 5
    }
}
