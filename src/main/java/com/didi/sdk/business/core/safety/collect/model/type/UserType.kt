/*
 * PSG is 1 and DRIVER is 2, distinct bits that can be combined or tested as flags; the annotation
 * is source-only.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class UserType {
    companion object {
        const val PSG = 1
        const val DRIVER = 1 shl 1
    }
}
