/*
 * Builds the common upload params from the app's package info and the device build fields, read
 * fresh on each call.
 */
package com.didi.sdk.business.api

import android.os.Build
import com.peltelin.driver.app.DriverApplication

/** The app's own params that go with each upload. */
class AppInfo private constructor() {

    fun commonParams(): Map<String, Any?> {
        val ctx = DriverApplication.getContext()
        val version = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        // A read-only map of five entries; app_version is null when the manifest sets no
        // versionName.
        return mapOf(
            "package_name" to ctx.packageName, "app_version" to version, "os_type" to "android",
            "os_version" to Build.VERSION.RELEASE, "model" to Build.MODEL
        )
    }

    companion object {
        private val INSTANCE = AppInfo()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
