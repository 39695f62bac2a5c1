/*
 * Annotation marking int parameters, fields and functions that take one of the serial event
 * constants below.
 */
package com.peltelin.driver.order_serving.serving.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * With SOURCE retention the marker cannot be read by reflection at runtime and only documents the
 * allowed values.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SerialEventType {
    companion object {
        /** 服务中 */
        const val SERIVING = 1

        const val SERIAL_GRAB_FAIL = 2

        const val SERIAL_PULLING_FINISH = 3
    }
}
