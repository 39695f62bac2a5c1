package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/** The fusion module's log line, written through the location SDK's LogHelper. */
object FlpLogger {
    @JvmStatic
    fun log(content: String?) = LogHelper.log(content)
}
