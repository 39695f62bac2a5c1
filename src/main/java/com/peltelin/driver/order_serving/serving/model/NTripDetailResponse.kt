package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/** The detail of a finished trip; evaluateInfo is its evaluation, absent when the request asks for none. */
class NTripDetailResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("evaluate_info")
        var evaluateInfo: EvaluateInfo? = null
    }
}
