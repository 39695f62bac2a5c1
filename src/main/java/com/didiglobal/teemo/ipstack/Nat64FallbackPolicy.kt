package com.didiglobal.teemo.ipstack

/** Whether Nat64PrefixUtil may fall back to the well-known NAT64 prefix when none is found; off by default. */
object Nat64FallbackPolicy {
    @Volatile
    var enabled = false

    fun isDefaultFallbackEnabled(): Boolean = enabled
}
