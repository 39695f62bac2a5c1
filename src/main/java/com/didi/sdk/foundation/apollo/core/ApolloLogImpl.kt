/*
 * Reports Apollo toggles whose parameter map holds a zero Int, a zero Double or an empty String
 * value, sending one tracking event per toggle name. saveLog hands its work to
 * ThreadUtils.execute, and the names already reported are kept in a CopyOnWriteArraySet shared by
 * those tasks. Error logs are ignored.
 */
package com.didi.sdk.foundation.apollo.core

import com.didi.sdk.business.api.TrackerManager
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.apollo.sdk.ApolloMap
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.apollo.sdk.log.ILogDelegate
import java.util.concurrent.CopyOnWriteArraySet

internal class ApolloLogImpl : ILogDelegate {

    /**
     * Names already reported; a name found here skips both the scan and the event.
     */
    private val mSavedApollo = CopyOnWriteArraySet<String>();

    override fun saveErrorLog(log: ApolloErrorLog?) {

    }

    override fun saveLog(apollo: ApolloLog?) {
        ThreadUtils.execute {
            apollo?.let {
                var isInValidParam = false
                var key = ""
                val hasLog = mSavedApollo.contains(it.name)
                val param = it.toggle?.value as? ApolloMap
                if (!hasLog && param?.mParamMap != null) {
                    val paramMap = param.mParamMap ?: mapOf()
                    // Every entry is checked, so when several values are invalid the last one
                    // visited wins: {a=0, b=""} reports b.
                    paramMap.forEach { entry ->
                        val paramValue = entry.value
                        when {
                            (paramValue is Int && paramValue == 0) -> {
                                isInValidParam = true
                                key = entry.key
                            }
                            (paramValue is Double && paramValue == 0.0) -> {
                                isInValidParam = true
                                key = entry.key
                            }
                            (paramValue is String && paramValue == "") -> {
                                isInValidParam = true
                                key = entry.key
                            }
                        }
                    }
                }

                if (!hasLog && isInValidParam) {
                    //上传埋点
                    TrackerManager.getInstance().trackEvent("hh_apollo_invalid_param_en", hashMapOf("invalid_param" to key, "name" to it.name, "test_key" to it.testKey))
                    // Names are added only after an event, so toggles with valid parameters are
                    // scanned again on each call.
                    mSavedApollo.add(it.name)
                }
            }
        }
    }
}
