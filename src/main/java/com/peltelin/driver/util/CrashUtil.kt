package com.peltelin.driver.util

import android.app.Application
import android.util.Log

object CrashUtil {

    /** The crash report's text: which app and version crashed, then the stack trace. */
    @JvmStatic
    fun createCrashMessage(app: Application, t: Throwable): String {
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        return "${app.packageName} $version crashed\n${Log.getStackTraceString(t)}"
    }
}
