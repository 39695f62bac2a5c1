/*
 * Contract for a pool that hands out, takes back and discards items.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun size(): Int

    fun destroy(count: Int)

    fun release(t: T): Boolean

}
