package com.didi.drn.core

/** The host's settings for bundle management, read live by BundleSDKParamsImpl. */
class BundleManagementModuleConfig {
    var appVersion: String = ""
    var accessKeyId: Int = 0
    var cityId: Int = 0
    var extraParams: MutableMap<String, Any?> = mutableMapOf()
    var token: String = ""
}
