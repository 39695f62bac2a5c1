/*
 * Adapts a BundleManagementModuleConfig to IBundleSDKParams, reading app version, access key,
 * city, token and extra params from config on each call.
 */
package com.didi.drn.bundle.impl

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {
    /**
     * The interface and RN versions are fixed literals that do not depend on config.
     */
    override fun getInterfaceVersion(): String = "0.7403.303"
    override fun getRNVersion(): String = "1.0.0"
    override fun getAppVersion(): String = config.appVersion
    override fun getAccessKeyId(): Int = config.accessKeyId
    override fun getCityId(): Int = config.cityId
    override fun getExtraParams(): MutableMap<String, Any?> = config.extraParams
    override fun getToken(): String = config.token
}
