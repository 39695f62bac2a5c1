/*
 * Read-only push settings built through a fluent Builder: each setter stores its value and returns
 * the same builder, and build() passes the current values to the constructor. The optional
 * Callback supplies extra upload parameters and a provider of notification titles for the
 * connecting, connected and disconnected states.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    class Builder {
        /**
         * app must be set before build(), because reading an uninitialized lateinit property
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var pushHost = ""
        private var needHandleKickOffError = false
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build() = PushConfig(
            app = app,
            pushHost = pushHost,
            needHandleKickOffError = needHandleKickOffError,
            callback = callback
        )
    }

    interface Callback {
        /**
         * 额外的 Push 上行参数
         */
        fun getExtraPushUploadParams(): Map<String, Any?>?

        /**
         * 通知配置
         */
        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String

        fun getPushConnectedTitle(): String

        fun getPushDisconnectedTitle(): String
    }

    companion object {
        /**
         * For example, build { app(a); pushHost(h) } yields a config with callback null and
         * needHandleKickOffError false.
         */
        inline fun build(block: Builder.() -> Unit) =
            Builder().apply(block).build()
    }
}
