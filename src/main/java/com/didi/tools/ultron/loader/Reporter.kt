/*
 * Declares one sink that receives a string key plus a map of nullable values.
 */
package com.didi.tools.ultron.loader

interface Reporter {
    fun report(key: String, info: Map<String, Any?>)
}
