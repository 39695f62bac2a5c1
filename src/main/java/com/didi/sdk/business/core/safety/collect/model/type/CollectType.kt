/*
 * Bit-flag constants: Bluetooth is 1 and Wi-Fi is 2, so both can be combined as 3 with a bitwise
 * or.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class CollectType {
    companion object {
        const val BLUETOOTH = 1 shl 0
        const val WIFI = 1 shl 1
    }
}
