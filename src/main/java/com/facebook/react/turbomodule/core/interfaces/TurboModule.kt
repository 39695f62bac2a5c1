/*
 * Declares the initialize and invalidate lifecycle hooks that modules implement.
 */
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule {
    fun initialize()
    fun invalidate()
}
