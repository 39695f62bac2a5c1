package com.didi.sdk.business.api.push.model

/** A DMC push message; data is the message body parsed into the listener's type. */
class DmcMsg<T>(val data: T)
