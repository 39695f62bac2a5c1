package com.didi.sdk.business.core.sfc.home.util.push.model

/** A passenger's order cancel (push 13). */
data class OrderCancelModel(val oid: String, val text: String, val tts: String)
