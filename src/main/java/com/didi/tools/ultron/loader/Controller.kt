/*
 * Declares one predicate that answers, per string key, whether control is allowed.
 */
package com.didi.tools.ultron.loader

interface Controller {
    fun controlAllowed(key: String): Boolean
}
