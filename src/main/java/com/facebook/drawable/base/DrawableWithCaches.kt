package com.facebook.drawable.base

/**
 *  An optional interface that may be implemented by Drawables, to indicate that they keep a cache, and to provide a method that should be called to free up some memory.
 */
interface DrawableWithCaches {
    /**
     *  This method should free up as much memory as possible. Implementers should make sure they can survive this method even under extreme circumstances, e.g. destroy caches and pools, release allocated resources, etc.
     */
    fun dropCaches()
}
