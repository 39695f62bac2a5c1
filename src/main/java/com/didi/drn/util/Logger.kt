/*
 * Sends module log text to a replaceable DRNLogger that discards everything until setLogger
 * installs one.
 */
package com.didi.drn.util

import com.didi.drn.logger.DRNLogger

object Logger {
    // Default logger discards all messages until one is set
    private var logger: DRNLogger = object : DRNLogger {
        override fun log(msg: String) {
        }
    }

    /**
     * A null argument is ignored and the current sink stays in place.
     */
    fun setLogger(logger: DRNLogger?) {
        if (logger != null) {
            this.logger = logger
        }
    }

    fun log(msg: String) {
        logger.log(msg)
    }

    fun log(tag: String, msg: String) {
        // The tag is joined without a separator, so tag "Net" and msg "ok" log as "Netok".
        logger.log("$tag$msg")
    }

    fun loge(tag: String, msg: String) {
        logger.log("$tag$msg")
    }
}
