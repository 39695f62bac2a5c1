/*
 * Holds the log service's setup as read-only values made by Builder; any field may be null, since
 * build() needs no setter called first.
 */
package com.didi.sdk.business.api

import android.content.Context

/** What the log service is set up with: the upload address and keys, common params and the crash message maker. */
class LogConfig private constructor(
    val context: Context?,
    val commonParams: Map<String, Any?>?,
    val url: String?,
    val appKey: String?,
    val appSecret: String?,
    val crashMessage: ((Throwable) -> Any?)?
) {
    /**
     * Each setter returns the builder itself so calls chain; calling one twice keeps the last
     * value.
     */
    class Builder {
        private var context: Context? = null
        private var commonParams: Map<String, Any?>? = null
        private var url: String? = null
        private var appKey: String? = null
        private var appSecret: String? = null
        private var crashMessage: ((Throwable) -> Any?)? = null

        fun context(context: Context) = apply { this.context = context }
        /**
         * The only setter that takes null, which clears params set earlier.
         */
        fun commonParams(params: Map<String, Any?>?) = apply { commonParams = params }
        fun url(url: String) = apply { this.url = url }
        fun appKey(key: String) = apply { appKey = key }
        fun appSecret(secret: String) = apply { appSecret = secret }
        fun crashMessage(maker: (Throwable) -> Any?) = apply { crashMessage = maker }
        /**
         * Each build() makes a new config from the current values.
         */
        fun build() = LogConfig(context, commonParams, url, appKey, appSecret, crashMessage)
    }
}
