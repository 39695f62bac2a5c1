package com.didi.sdk.business.core.broadorder.model

/** The outcome of striving for a broad order. */
class BroadOrderStriveResult(val orderId: String)
