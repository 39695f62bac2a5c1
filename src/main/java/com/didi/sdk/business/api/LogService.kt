package com.didi.sdk.business.api

import com.didi.sdk.logging.LoggerFactory

/** The code's other names for the one logging facade. */
typealias BusinessLog = LogService
typealias BusinessLogger = LogService
typealias DiLog = LogService
typealias LogApi = LogService
typealias LogServiceProvider = LogService

/** The app's logging facade: writes each line through the logger SDK and keeps the config it is given. */
class LogService private constructor() {

    private val logger = LoggerFactory.getLogger("LogService", "app")

    @Volatile
    private var config: LogConfig? = null

    fun setConfig(config: LogConfig) {
        this.config = config
    }

    fun getConfig(): LogConfig? = config

    fun log(msg: String?) = logger.info(msg)

    fun log(tag: String?, msg: String?) = logger.info("$tag: $msg")

    fun info(msg: String?) = log(msg)

    fun info(tag: String?, msg: String?) = log(tag, msg)

    fun i(tag: String?, msg: String?) = log(tag, msg)

    companion object {
        @get:JvmName("instanceField")
        val instance = LogService()

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getLogger() = instance

        @JvmStatic
        fun getLogService() = instance
    }
}

/** LogService for the Java callers, which cannot see the typealiases. */
object LogManager {
    @JvmStatic
    fun getInstance() = LogService.instance
}
