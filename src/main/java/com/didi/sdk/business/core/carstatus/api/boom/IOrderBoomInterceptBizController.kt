package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * Implementations report boom page button clicks through OnDialogListener and say whether
 * interception happened.
 */
interface IOrderBoomInterceptBizController {

    /**
     * Constants in an interface companion are static fields, so Java callers need no instance.
     */
    companion object {

        /**
         * 日历提醒信息的 Bundle key
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"

    }

    /**
     * boom页按钮的点击事件监听
     */
    interface OnDialogListener {

        /**
         * 按钮点击事件
         * @param type int，按钮类型
         * @param bundle bundle，传递参数
         */
        fun onButtonClick(type: Int, bundle: Bundle)

    }

    /**
     * 代理boom控制器输出的事件
     * @param listener
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 是否已经拦截
     */
    fun isIntercepted(): Boolean
}
