/*
 * Binds itself to the view on construction. A confirm tap sends one POST with the user's token and
 * the order id, and only a successful response changes the card: a next address refreshes it, and
 * none hides it.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.IArriveStopoverPointView

/**
 * Drives the stopover card of an order: the driver's confirm tells the backend he arrived at the current
 * stopover (dArriveStopoverPoint); the card then shows the next stopover, or hides when none is left.
 */
class ArriveStopoverPointPresenter(private val view: IArriveStopoverPointView, private val orderId: String) {

    /**
     * Registering in init means the view has its presenter as soon as the presenter is built.
     */
    init {
        view.setPresenter(this)
    }

    fun onButtonClick(type: Int) {
        // Any other button type is ignored, so only the confirm button sends the request.
        if (type != BUTTON_CONFIRM) {
            return
        }
        val request = NetRequest.Builder()
            .token(UserInfo.getInstance().token)
            .apiName("dArriveStopoverPoint")
            .method(NetRequestType.POST)
            .addParam("oid", orderId)
            .build()
        NetEngine.getInstance().sendRequest(request, object : NetRequestCallback<ArriveStopoverResponse> {
            override fun onReceiveResponse(id: String?, response: ArriveStopoverResponse?) {
                // A null body or a non-zero errno leaves the card unchanged.
                if (response == null || response.errno != 0) {
                    return
                }
                val next = response.data?.nextAddress
                // A missing next_address or a missing data object both hide the card, e.g. errno 0
                // with no data hides it.
                if (next == null) {
                    view.showView(false)
                } else {
                    view.refreshCardView(next)
                }
            }

            // Network failures change nothing on the card, so the driver can tap confirm again.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }

    /**
     * Gson fills this from the response's data object.
     */
    class ArriveStopoverResponse : BaseNetResponse() {
        @SerializedName("data")
        var data: Data? = null

        class Data {
            @SerializedName("next_address")
            var nextAddress: String? = null
        }
    }

    companion object {
        /** The card's confirm button. */
        const val BUTTON_CONFIRM = 2
    }
}
