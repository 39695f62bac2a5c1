package com.didi.sdk.foundation.net

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The envelope of every reply: errno 0 is success, errmsg says why not. */
open class BaseNetResponse @JvmOverloads constructor(
    @JvmField @SerializedName("errno") var errno: Int = 0,
    @JvmField @SerializedName("errmsg") var errmsg: String? = null
) : Serializable
