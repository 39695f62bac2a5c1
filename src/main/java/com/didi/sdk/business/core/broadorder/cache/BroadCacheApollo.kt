/*
 * Keeps the broadorder cache expiry from the kfdriver_broadorder_cache toggle, read when the
 * object first loads and again on each change callback, stored in seconds and returned as
 * milliseconds.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ToggleApi
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {
    private const val maxOrderLifeSecond: Int = 3600
    private val tag = "BroadCacheApollo"
    private var cacheExpireTimeSecond: Int = 0
    init {
        val toggle = ToggleApi.getInstance().getToggle("kfdriver_broadorder_cache") {it->onToggleChanged(it)  }
        refreshConfig(toggle)
    }
    private fun onToggleChanged(toggle: IToggle){
        refreshConfig(toggle)
    }
    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The Long multiplier avoids Int overflow, so 3600 becomes 3600000 ms.
        return cacheExpireTimeSecond * 1000L
    }
    private fun refreshConfig(toggle: IToggle){
        // A missing key falls back to maxOrderLifeSecond, 3600 seconds.
        cacheExpireTimeSecond = toggle.config.getIntValue("cache_expire_time_second", maxOrderLifeSecond)
        BusinessLog.getInstance().info(tag, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
