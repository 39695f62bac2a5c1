package com.didi.sdk.business.core.carstatus.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the car-status check asks of the driver before going on; type says which check. */
open class InterceptModel(
    @SerializedName("type")
    private val interceptType: Int = 0
) : Serializable {
    fun type(): Int = interceptType
}
