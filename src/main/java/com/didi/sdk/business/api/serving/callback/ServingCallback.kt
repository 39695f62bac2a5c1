package com.didi.sdk.business.api.serving.callback

/** Told when a serving order is taken up again. */
interface ServingCallback {
    fun onRecovered(orderId: String)
}
