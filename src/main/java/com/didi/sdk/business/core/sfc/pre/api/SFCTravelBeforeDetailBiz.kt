/*
 * Builds and sends the pre-trip ride requests: loading a trip's detail or invite detail, starting
 * the trip, and querying or changing its route. Each method fills a NetRequest.Builder with the
 * current user's token, an operation name, POST, ThreadType.MAIN and its own parameters, then
 * passes it to the NetEngine singleton along with the caller's callback. The class holds no state,
 * so the methods can be called in any order. The token and location are read from the UserInfo and
 * LocationInfo singletons at the moment each request is built.
 */
package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderApi
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SFCTravelBeforeDetailBiz {


    /**
     * travelId and oid are forwarded as given, null included, and the return value is whatever
     * NetEngine.sendRequest returns for this request.
     */
    fun doGetTravelBeforeDetailInfo(travelId: String?, oid: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val request = NetRequest.Builder().token(UserInfo.getInstance().getToken())
                .operation("dGetTravelDetail")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .build()
        return NetEngine.getInstance().sendRequest(request, callback)
    }

    /**
     * orderToken is sent under the recall_ticket key.
     */
    fun doGetInviteDetailInfo(travelId: String?, oid: String?, orderToken: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        // Shares the response type of doGetTravelBeforeDetailInfo but uses another operation and
        // also sends latitude, longitude and city id, each read from LocationInfo once per call.
        val request = NetRequest.Builder().token(UserInfo.getInstance().getToken())
                .operation("dInviteDetail")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .param("recall_ticket", orderToken)
                .param("lat", LocationInfo.getInstance().getLat())
                .param("lng", LocationInfo.getInstance().getLng())
                .param("city_id", LocationInfo.getInstance().getCityId())
                .build()
        return NetEngine.getInstance().sendRequest(request, callback)
    }

    fun doBeginTravel(travelId: String?, confirmTravelFlag: Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        // mic_status is sampled once, when the request is built: 1 if AudioRecorderApi reports the
        // microphone open, otherwise 0. A later mic change is not reflected in it, and
        // confirmTravelFlag is passed through unchanged.
        val request = NetRequest.Builder().token(UserInfo.getInstance().getToken())
                .operation("dBeginTravel")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("mic_status", if (AudioRecorderApi.getInstance().isMicOpen()) 1 else 0)
                .param("confirm_travel", confirmTravelFlag)
                .param("lat", LocationInfo.getInstance().getLat())
                .param("lng", LocationInfo.getInstance().getLng())
                .param("city_id", LocationInfo.getInstance().getCityId())
                .build()
        return NetEngine.getInstance().sendRequest(request, callback)
    }

    fun doQueryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        // Sends the current latitude and longitude but, unlike the invite and begin requests, no
        // city_id.
        val request = NetRequest.Builder().token(UserInfo.getInstance().getToken())
                .operation("dQueryRoute")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("lat", LocationInfo.getInstance().getLat())
                .param("lng", LocationInfo.getInstance().getLng())
                .build()
        return NetEngine.getInstance().sendRequest(request, callback)
    }

    fun doChangeRoute(travelId: String?, oid: String?, chType: String?, callback: NetRequestCallback<SFCChangeRouteResponse>?): Any? {
        // chType is forwarded unchecked under ch_type, and no location is attached to this
        // request.
        val request = NetRequest.Builder().token(UserInfo.getInstance().getToken())
                .operation("dChangeRoutePlanning")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .param("ch_type", chType)
                .build()
        // Any send failure is left to NetEngine and the callback; nothing here retries or inspects
        // the result.
        return NetEngine.getInstance().sendRequest(request, callback)
    }
}
