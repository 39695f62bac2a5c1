/*
 * Marks Int parameters, fields and functions whose values are meant to be one of the two constants
 * below.
 */
package com.didi.sdk.business.api.toast

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ToastStyle {

    companion object {
        const val KF = 1

        const val HH = 2
    }
}
