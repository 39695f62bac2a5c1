package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the broad order being striven for, so that it can be taken up again; cancels go to the cancel listeners. */
class BroadOrderCache private constructor() {

    @Volatile
    var order: BroadOrder? = null
        private set

    private val cancelListeners = CopyOnWriteArrayList<(BroadOrderStriveResult) -> Unit>()

    fun put(order: BroadOrder) {
        this.order = order
    }

    fun clear(orderId: String) {
        if (order?.orderId == orderId) order = null
    }

    fun addCancelListener(listener: (BroadOrderStriveResult) -> Unit) {
        cancelListeners.addIfAbsent(listener)
    }

    fun postCanceled(result: BroadOrderStriveResult) {
        clear(result.orderId)
        cancelListeners.forEach { it(result) }
    }

    companion object {
        @JvmStatic
        val instance = BroadOrderCache()
    }
}
