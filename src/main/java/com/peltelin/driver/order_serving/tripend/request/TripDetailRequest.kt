/*
 * Builds one POST for the trip-detail API and passes it, with the caller's callback, to the shared
 * network engine. The request carries the user's token, the order id, the travel id and two 0/1
 * flags.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

class TripDetailRequest {

    /**
     * POSTs dGetTripDetail for the order; needEvaluate asks for the evaluation, needQuestionnaire for its
     * questions too. Callbacks arrive on the main thread.
     */
    fun request(
        orderId: String, travelId: String?, needEvaluate: Boolean, needQuestionnaire: Boolean,
        callback: NetRequestCallback<NTripDetailResponse?>
    ): Any? {
        // Each flag goes out as 1 or 0. For example, needEvaluate true and needQuestionnaire false
        // give need_evaluate=1 and need_questionnaire=0.
        val request = NetRequest.Builder()
            .token(UserInfo.getInstance().token)
            .apiName("dGetTripDetail")
            .method(NetRequestType.POST)
            .addParam("oid", orderId)
            .addParam("travel_id", travelId)
            .addParam("need_evaluate", if (needEvaluate) 1 else 0)
            .addParam("need_questionnaire", if (needQuestionnaire) 1 else 0)
            .build()
        // Whatever sendRequest returns is handed back unchanged to the caller.
        return NetEngine.getInstance().sendRequest(request, callback)
    }
}
