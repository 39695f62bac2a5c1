/*
 * Integer sub-states of the floating-window business, plus a source-only annotation that marks Int
 * values meant to hold one of them.
 */
package com.didi.sdk.business.core.assistantwindow.model

/**
 * 浮窗业务二级状态定义
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class BusinessSubState {
    companion object {
        const val ORDER_BOOM_COMING = 0
        const val ORDER_BOOMING = 1
        const val NONE = -1
    }
}
