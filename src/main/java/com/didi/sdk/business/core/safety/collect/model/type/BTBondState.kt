/*
 * Bond state constants: unbonded 0, bonding 2, bonded 1, so the numbers do not follow state order;
 * the annotation exists only in source.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class BTBondState {
    companion object {
        const val UN_BONDED = 0
        const val BONDING = 1 shl 1
        const val BONDED = 1 shl 0
    }
}
