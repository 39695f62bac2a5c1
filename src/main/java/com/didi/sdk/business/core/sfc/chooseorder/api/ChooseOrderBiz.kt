/*
 * Sends three travel requests: load the choose-order page, fetch pre-cancel info, and cancel the
 * travel. Each suspend function switches to the IO dispatcher, builds a NetRequest from a method
 * name, the current user token and the travel id, and passes it with the caller's callback to the
 * shared NetEngine. Results come back only through that callback, and no state is kept between
 * calls.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChooseOrderBiz {

    /**
     * 获取专送选单页信息
     */
    suspend fun getSfcChooseOrderPage(
        travelId: String,
        callback: NetRequestCallback<SFCChooseOrderResponse>,
    ) {
        // The caller's coroutine suspends until sendRequest returns, so the caller may start from
        // the main thread.
        withContext(Dispatchers.IO) {
            // City and coordinates are read from the LocationInfo singleton at the moment the
            // request is built.
            val request = NetRequest.Builder()
                .method("dGetSfcChooseOrderPage")
                .token(UserInfo.getInstance().token)
                .param("travel_id", travelId)
                .param("city_id", LocationInfo.getInstance().cityId)
                .param("lat", LocationInfo.getInstance().lat)
                .param("lng", LocationInfo.getInstance().lng)
                .build()
            // Responses and failures go to the callback; this function returns Unit.
            NetEngine.getInstance().sendRequest(request, callback)
        }
    }

    /**
     * 取消行程前，获取前置信息
     */
    suspend fun getPreCancelTravelInfo(
        travelId: String,
        callback: NetRequestCallback<SFCPreCancelTravelResponse>
    ) {
        withContext(Dispatchers.IO) {
            // This request carries only the token and travel id, with no location.
            val request = NetRequest.Builder()
                .method("dGetPreCancelTravelInfo")
                .token(UserInfo.getInstance().token)
                .param("travel_id", travelId)
                .build()
            NetEngine.getInstance().sendRequest(request, callback)
        }
    }

    /**
     * 取消行程
     */
    suspend fun cancelTravel(
        travelId: String,
        callback: NetRequestCallback<SFCCancelTravelResponse>
    ) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .method("dCancelTravel")
                .token(UserInfo.getInstance().token)
                .param("travel_id", travelId)
                .build()
            // The cancellation outcome reaches the caller only through the callback.
            NetEngine.getInstance().sendRequest(request, callback)
        }
    }
}
