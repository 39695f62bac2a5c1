package com.didi.sdk.business.api

import android.app.Application

/** Makes the log config with the maker set through [setMaker]; without one, callers build their own. */
class LogConfigFactory private constructor() {

    @Volatile
    private var maker: ((Application) -> LogConfig?)? = null

    fun setMaker(maker: ((Application) -> LogConfig?)?) {
        this.maker = maker
    }

    fun create(app: Application): LogConfig? = maker?.invoke(app)

    companion object {
        private val INSTANCE = LogConfigFactory()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
