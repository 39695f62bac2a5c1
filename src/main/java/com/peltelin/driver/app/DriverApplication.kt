package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.foundation.apollo.core.ApolloLogImpl
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.log.LogInitHelper

/** The driver app's Application; the code reaches it as `DriverApplication.getContext()` and `getInstance()`. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Toggle SDK: the log delegate hears each toggle read, the request hook adds the app's params to each
        // toggle request; then the toggles are requested once.
        Apollo.setLogDelegate(ApolloLogImpl())
        Apollo.setRequestHandler(RequestHandlerImpl { mapOf("package_name" to packageName, "os_type" to "android") })
        Apollo.refresh()
        // Location: the location SDK gets the app context; the VDR plugin (the default plugin if it is not
        // registered) starts and hands its fixes to LocationInfo.
        DAppContextCache.setApplicationContext(this)
        DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR).apply {
            setLocationListener(LocationInfo.getInstance())
            start()
        }
        // Logging, push and app state: the log config; the push connection with the order-serving record handler
        // (the SFC push handlers join through SFCTravelPushManager); broad orders, recovered on coming back to front.
        LogInitHelper.init(this)
        PushManager.getInstance().init(PushConfig.build { app(this@DriverApplication) })
        PushManager.getInstance().register(OrderServingRecordDmcMsgReceiver())
        BroadOrderManager.instance.init(BroadOrderBusinessConfig.build { app(this@DriverApplication) })
        AppStateService.instance.init(this)
        AppStateService.instance.addForegroundStateChangeListener(BroadOrderRecovery())
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
