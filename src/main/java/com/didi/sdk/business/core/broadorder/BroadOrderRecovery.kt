/*
 * Waits one second after the app turns active, then resumes either the current serving order or a
 * cached broad order. A valid serving order that is not blocked wins: its broad-order cache entry
 * is cleared, the dispatcher is told it recovered, and the check ends. Otherwise, if the
 * broad-order manager is enabled and the tracked activity is not reported as top, an expired
 * cached order gets a cancel result and any other cached order goes to startStrive. Other state
 * changes are only logged.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.TopActivityChecker
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    override fun onForegroundStateChanged(state: Int) {
        if (state == AppStateServiceProvider.STATE_ACTIVE) {
            BusinessLog.instance.info(TAG, "onAppStatChanged to ACTIVE")
            // All state is read inside the delayed task, so it reflects the app one second after
            // activation, not at the moment of the callback.
            ThreadUtils.postDelayed({
                val service = ServingService.instance
                val servingInfo = service.stateHolder.servingInfo
                if (servingInfo != null && servingInfo.isValid) {
                    if (!service.isBlocked) {
                        BroadOrderCache.instance.clear(servingInfo.orderId)
                        service.dispatcher.onRecovered(servingInfo.orderId)
                        return@postDelayed
                    }
                }
                val manager = BroadOrderManager.instance
                if (manager.isEnabled) {
                    val topActivity = ActivityTracker.instance.currentActivity
                    if (!TopActivityChecker.instance.isTop(topActivity)) {
                        val cachedOrder = manager.orderCache.order
                        if (cachedOrder != null && cachedOrder.isExpired) {
                            BusinessLog.instance.info(
                                TAG,
                                "check broadOrder cache when enter foreground, cache is expired, post canceled"
                            )
                            manager.orderCache.postCanceled(BroadOrderStriveResult(cachedOrder.orderId))
                            return@postDelayed
                        }
                        // Also reached when the cache holds no order, so startStrive may receive
                        // null here.
                        manager.startStrive(manager.orderCache.order)
                    }
                }
            }, 1000)
        } else {
            BusinessLog.instance.info(TAG, "onAppStatChanged to INACTIVE")
        }
    }
}
