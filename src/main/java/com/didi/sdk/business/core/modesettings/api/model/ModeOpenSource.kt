/*
 * Integer codes for how a mode was turned on; as a source-retained IntDef, it only lets lint check
 * that annotated parameters, fields and functions use these constants.
 */
package com.didi.sdk.business.core.modesettings.api.model

import androidx.annotation.IntDef

/**
 * 模式开启来源
 */
@IntDef(ModeOpenSource.OTHER, ModeOpenSource.FAIL_DIALOG, ModeOpenSource.NORMAL)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ModeOpenSource {
    companion object {
        /**
         * 其他方式开启
         */
        const val OTHER = 0

        /**
         * 失败弹框修复
         */
        const val FAIL_DIALOG = 1

        /**
         * 直接点击
         */
        const val NORMAL = 2

    }

}
