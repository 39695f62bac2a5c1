/*
 * Generic pool contract in which acquire may return null and release returns a Boolean.
 */
package com.didi.drn.pool

public interface Pool<T> {
    public fun size(): Int

    public fun acquire(): T?

    public fun release(instance: T): Boolean

    public fun destroy(count: Int)

}
