package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.foundation.apollo.core.ApolloLogImpl
import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl
import com.didichuxing.apollo.sdk.Apollo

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
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
