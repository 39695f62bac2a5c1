/*
 * Installs the log service configuration at startup, using the one from the config factory when it
 * has one and otherwise building a fallback.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigFactory
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.LogSettings
import com.peltelin.driver.util.CrashUtil

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val logConfig = LogConfigFactory.instance().create(app)
        // The factory may return null, so this check chooses between its config and the hand-built
        // one below.
        if (logConfig != null) {
            LogService.instance().setConfig(logConfig)
        } else {
            // The fallback builds the config from the app's common params, the upload address and
            // the log settings, with a null app key or secret turned into an empty string; crash
            // messages for a throwable come from CrashUtil.
            LogService.instance().setConfig(LogConfig.Builder()
                    .context(app)
                    .commonParams(AppInfo.instance().commonParams())
                    .url("https://catchdata.example/") // 日志上传地址
                    .appKey(LogSettings.instance().appKey() ?: "")
                    .appSecret(LogSettings.instance().appSecret() ?: "")
                    .crashMessage { t -> CrashUtil.createCrashMessage(app, t) }
                    .build())
        }
    }

}
