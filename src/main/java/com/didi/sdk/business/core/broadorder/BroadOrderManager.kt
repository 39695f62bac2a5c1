package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import java.util.concurrent.CopyOnWriteArrayList

/** Broad orders: on once set up with their business config; striving for an order goes to the strive listeners. */
class BroadOrderManager private constructor() {

    @Volatile
    var isEnabled = false
        private set

    val orderCache: BroadOrderCache
        get() = BroadOrderCache.instance

    private val striveListeners = CopyOnWriteArrayList<(BroadOrder) -> Unit>()

    fun init(config: BroadOrderBusinessConfig) {
        isEnabled = true
    }

    fun addStriveListener(listener: (BroadOrder) -> Unit) {
        striveListeners.addIfAbsent(listener)
    }

    /** Strives for the order (again); null means there is nothing to strive for. */
    fun startStrive(order: BroadOrder?) {
        if (order != null) striveListeners.forEach { it(order) }
    }

    companion object {
        @JvmStatic
        val instance = BroadOrderManager()
    }
}
