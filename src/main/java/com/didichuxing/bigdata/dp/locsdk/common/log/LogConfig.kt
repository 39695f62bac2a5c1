package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context

/** Log set-up of the location SDK: DAppContextCache hands it the application context. */
class LogConfig private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val instance = LogConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
