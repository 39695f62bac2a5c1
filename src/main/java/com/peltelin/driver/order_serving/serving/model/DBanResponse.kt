/*
 * Gson-mapped response whose optional data holds a status code, a toast text and a has_baned_title
 * string read from JSON.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DBanResponse(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * Serializable, so the parsed payload can be kept or handed on as a Serializable object.
     */
    class Data(
        @SerializedName("status")
        val status: Int,

        @SerializedName("toast_text")
        val toastText: String,

        @SerializedName("has_baned_title")
        val hasBanedTitle: String
    ) : Serializable
}
