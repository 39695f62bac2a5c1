/*
 * Holds the Application and an optional callback that dialog code uses to report actions and hand
 * off button schemes. Instances come from a builder, either directly or through the companion
 * build function, which runs a configuration block on a fresh builder and returns its result.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(val app: Application, val callback: DialogConfigCallback?) {

    class DialogConfigBuilder {
        /**
         * Must be set with setApp before build is called, because reading an unset lateinit
         * property throws.
         */
        private lateinit var app: Application
        /**
         * Stays null unless setCallback is called, so any code that reads the config must handle a
         * missing callback.
         */
        private var callback: DialogConfigCallback? = null

        fun setApp(app: Application): DialogConfigBuilder {
            this.app = app
            return this
        }

        fun setCallback(callback: DialogConfigCallback): DialogConfigBuilder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, callback)
        }
    }

    interface DialogConfigCallback {

        /**
         * Forwards a dialog action together with its parameters to the caller.
         */
        fun notifyDialogAction(params: Map<String, Any?>)

        /**
         * Lets the caller handle the scheme behind a clicked dialog button.
         */
        fun handleButtonSchemeClick(
            activity: Activity,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
        )
    }

    companion object {

        fun build(block: DialogConfigBuilder.() -> Unit): DialogConfig {
            val builder: DialogConfigBuilder = DialogConfigBuilder()
            block(builder)
            return builder.build()
        }
    }
}
