/*
 * Gson-mapped reply for the scene card request; both the "data" object and its "right_card" entry
 * may be null when the server omits them.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneCardResponse : BaseNetResponse() {
    @SerializedName("data")
    var data : Data? = null

    class Data(
        @SerializedName("right_card")
        val rightCard: RightCard?
    ) : Serializable
}
