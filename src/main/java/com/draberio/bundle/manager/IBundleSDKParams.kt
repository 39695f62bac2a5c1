package com.draberio.bundle.manager

/** The host's parameters for the bundle manager's requests. */
interface IBundleSDKParams {
    fun getInterfaceVersion(): String
    fun getRNVersion(): String
    fun getAppVersion(): String
    fun getAccessKeyId(): Int
    fun getCityId(): Int
    fun getExtraParams(): MutableMap<String, Any?>
    fun getToken(): String
}
