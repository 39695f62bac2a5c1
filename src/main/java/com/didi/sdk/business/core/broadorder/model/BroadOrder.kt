package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.cache.BroadCacheApollo

/** A cached broad order; it expires once it has been cached longer than the toggle allows. */
class BroadOrder(val orderId: String, private val cachedAtMs: Long = System.currentTimeMillis()) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() - cachedAtMs > BroadCacheApollo.getCacheExpireTimeMs()
}
