/*
 * Keeps one dispatcher per name behind a read-write lock: lookups share the read lock, while
 * creation takes the write lock.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils2

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** The named dispatchers of the location SDK, one per name. */
object DispatcherRegistry {
    val lock = ReentrantReadWriteLock()
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    fun getDispatcher(name: String): IThreadDispatcher? = lock.read { dispatchers[name] }

    /**
     * Creating under a name already present replaces the mapping, so getDispatcher no longer
     * returns the earlier dispatcher.
     */
    fun createDispatcher(name: String): IThreadDispatcher = lock.write {
        DLocationThreadDispatcher(name).also { dispatchers[name] = it }
    }
}
