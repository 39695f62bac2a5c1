package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

/** Body of the order-serving record push: the order and its recording status. */
data class PushRecordMsg(
    @SerializedName("oid") val orderId: String?,
    @SerializedName("status") val status: Int
)
