/*
 * Reads the toggle that switches performance tracking of broad-order result notifications, looking
 * it up again on every call rather than caching it.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

import com.didi.sdk.business.api.ApolloApi
import kotlin.jvm.JvmStatic

object BroadOrderResultApollo {
    private const val TAG = "BroadOrderResultApollo"



    /**
     * 推单结果通知性能埋点开关
     */
    @JvmStatic
    fun allowTrack(): Boolean {
        val item = ApolloApi.getInstance().getToggle("hhdriver_broadorder_result_notify_perf_track", false)
        return item.allow()
    }



}
