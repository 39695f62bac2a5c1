package com.didi.sdk.business.api

import android.content.pm.PackageManager
import com.peltelin.driver.app.DriverApplication

/** The log upload's key and secret, from the manifest's meta-data "log_app_key" and "log_app_secret"; null when unset. */
class LogSettings private constructor() {

    fun appKey(): String? = metaData("log_app_key")

    fun appSecret(): String? = metaData("log_app_secret")

    private fun metaData(name: String): String? {
        val ctx = DriverApplication.getContext()
        return ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData?.getString(name)
    }

    companion object {
        private val INSTANCE = LogSettings()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
