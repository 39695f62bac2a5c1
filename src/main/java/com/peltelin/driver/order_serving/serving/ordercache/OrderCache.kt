package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/** In-memory store of the latest known status of each serving order. */
class OrderCache private constructor() {

    private val statuses = ConcurrentHashMap<String, Int>()

    fun update(orderId: String?, status: Int) {
        if (orderId != null) statuses[orderId] = status
    }

    fun status(orderId: String): Int? = statuses[orderId]

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
