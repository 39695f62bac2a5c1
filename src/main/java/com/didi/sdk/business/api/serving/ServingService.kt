package com.didi.sdk.business.api.serving

import com.didi.sdk.business.api.serving.callback.ServingCallback
import java.util.concurrent.CopyOnWriteArrayList

/** The order being served: its state, whether its recovery is blocked, and the callbacks told when it recovers. */
class ServingService private constructor() {

    val stateHolder = StateHolder()

    /** Set while another flow keeps the serving order from being taken up again. */
    @Volatile
    var isBlocked = false

    val dispatcher = Dispatcher()

    class ServingInfo(val orderId: String) {
        val isValid: Boolean
            get() = orderId.isNotEmpty()
    }

    class StateHolder {
        @Volatile
        var servingInfo: ServingInfo? = null
    }

    class Dispatcher {
        private val callbacks = CopyOnWriteArrayList<ServingCallback>()

        fun addCallback(callback: ServingCallback) {
            callbacks.addIfAbsent(callback)
        }

        fun onRecovered(orderId: String) = callbacks.forEach { it.onRecovered(orderId) }
    }

    companion object {
        @JvmStatic
        val instance = ServingService()
    }
}
