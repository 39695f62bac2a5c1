/*
 * Builds and sends one POST call that fetches the scene card for an order, along with the current
 * user token and city id.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    /**
     * The callback receives the result, and the thread type is set to MAIN. The order id is added
     * even when null. The return value is whatever the engine's sendRequest gives back, and the
     * presenter ignores it.
     */
    fun getSceneCard(orderId: String?, callback : NetRequestCallback<SceneCardResponse>) : Any? {
        val request = NetRequest.Builder()
            .token(UserInfo.getInstance().token)
            .apiName("dGetSceneCard")
            .method(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .build()
        return NetEngine.getInstance().sendRequest(request, callback)
    }
}
