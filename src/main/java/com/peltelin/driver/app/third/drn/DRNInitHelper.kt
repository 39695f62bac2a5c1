/*
 * Sets up the DRN manager at startup with a network config that holds a client built from the
 * user's SDK params, an empty-params supplier returning an empty map, and a net-params supplier.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DRNConfig
import com.didi.sdk.business.api.DRNManager
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.NetClientFactory
import com.peltelin.driver.app.third.net.NetHelper

object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DRNManager.instance().init(DRNConfig.Builder().apply {
            net(DRNConfig.Net.Builder().apply {
                client(NetClientFactory.create(UserInfo.instance().sdkParams()))
                emptyParams { mapOf<String, Any>() }
                // As a lambda, buildParams(true) runs only when the config invokes it, not during
                // init.
                netParams { NetHelper.buildParams(true) }
            }.build())
        }.build(app))
    }

}
