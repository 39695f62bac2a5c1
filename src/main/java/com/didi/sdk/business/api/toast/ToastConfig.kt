/*
 * Holds the Application and a toast style constant for toast code; the companion build function
 * runs a configuration block on a fresh builder and returns its result.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig(
    val app: Application,
    @ToastStyle
    val toastStyle: Int
) {
    class ToastConfigBuilder {
        private lateinit var app: Application

        /**
         * Defaults to HH when setToastStyle is never called; the annotation only exists in source,
         * so any Int is accepted.
         */
        @ToastStyle
        private var toastStyle = ToastStyle.HH

        fun setApp(app: Application): ToastConfigBuilder {
            this.app = app
            return this
        }

        fun setToastStyle(@ToastStyle toastStyle: Int): ToastConfigBuilder {
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {

        fun build(block: ToastConfigBuilder.() -> Unit): ToastConfig {
            val builder: ToastConfigBuilder = ToastConfigBuilder()
            block(builder)
            return builder.build()
        }
    }
}
