/*
 * Defines a logging sink with one method that takes a message string.
 */
package com.didi.drn.logger

interface DRNLogger {
    fun log(msg: String)
}
