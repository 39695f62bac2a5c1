package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** The home data the backend sends (the data of a HomeResponse). */
class HomeInfo {
    @SerializedName("sfc_info")
    var sfcInfo: SFCInfo? = null
    var notice: HomeNoticeModel? = null
}
