/*
 * Holds the Application for broad-order business setup, built via a Builder whose app must be set
 * before build(), or the lateinit read throws UninitializedPropertyAccessException.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    class Builder {
        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(
                app
            )
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
