/*
 * Generic response wrapper whose JSON "data" object Gson deserializes into type T.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    /**
     * Stays null when the JSON omits "data".
     */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
