/*
 * Integer codes for why a mode refresh failed, checked by lint through IntDef on annotated
 * parameters, fields and functions, plus a helper that turns a code into a Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.model

import androidx.annotation.IntDef

/**
 * 模式刷新错误码
 */
@IntDef(ModeRefreshError.NO_LOCATION, ModeRefreshError.HTTP_ERROR, ModeRefreshError.BIZ_ERROR)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ModeRefreshError {

    companion object {
        /**
         * 未获取到定位
         */
        const val NO_LOCATION = 1

        /**
         * 网络异常
         */
        const val HTTP_ERROR = 2

        /**
         * 业务异常
         */
        const val BIZ_ERROR = 3

        /**
         * Any code other than 1, 2 or 3 (for example 0) returns the generic "其他异常" message instead
         * of throwing an error.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }

    }

}
