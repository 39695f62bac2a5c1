/*
 * Sends non-empty messages to a logger that is created on first use with the SDK tag. If creating
 * the logger throws, the logger stays null and every later message is dropped.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.bigdata.dp.locsdk.common.Const.SDK_TAG

object LogHelper {


    fun log(content: String?) {
        if (TextUtils.isEmpty(content)) return
        getMLocSDKLogger2()?.info(content)
    }

    fun forceLogBamai(content: String?) {
        if (TextUtils.isEmpty(content)) return
    }

    fun writeException(throwable: Throwable) {
        // The stack trace goes through log, so it is dropped in the same cases, such as when no
        // logger could be created.
        log("writeException ->" + Log.getStackTraceString(throwable))
    }

    /**
     * Kotlin's lazy runs this block only once, so a failed creation is cached as null and is not
     * retried.
     */
    private val loggerDelegate = lazy<Logger?> {
        try {
            LoggerFactory.getLogger(SDK_TAG, "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    private fun getMLocSDKLogger2(): Logger? = loggerDelegate.value
}
