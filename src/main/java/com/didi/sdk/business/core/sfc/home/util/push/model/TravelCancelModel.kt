package com.didi.sdk.business.core.sfc.home.util.push.model

/** A travel cancelled (push 3300, or SFCTravelPushManager.notifyTravelCancel). */
data class TravelCancelModel(val travelId: String, val text: String)
