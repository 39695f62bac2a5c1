/*
 * Defines a source-retained annotation for fields, parameters and functions, whose companion holds
 * integer transform strategy codes: 1 through 9 for the crop, inside, circle and fit variants.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 图片变换策略
 *
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {

    companion object {

        /**
         * NONE is -1, outside the 1–9 range of the real strategies.
         */
        const val NONE = -1

        const val CENTER_CROP = 1

        const val CENTER_INSIDE = 2

        const val CIRCLE_CROP = 3

        const val CIRCLE_SHAPE = 4

        const val FIT_CENTER = 5

        const val OPTIONAL_CENTER_CROP = 6

        const val OPTIONAL_CENTER_INSIDE = 7

        const val OPTIONAL_CIRCLE_CROP = 8

        const val OPTIONAL_FIT_CENTER = 9
    }
}
