package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.ToastManager

/** The serving pages' toast, shown through the app's ToastManager. */
object ToastHelper2 {

    @JvmStatic
    fun showToast(msg: String) {
        ToastManager.getInstance().showToast(msg)
    }
}
