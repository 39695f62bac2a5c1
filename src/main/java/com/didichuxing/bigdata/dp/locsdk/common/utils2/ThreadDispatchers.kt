/*
 * Lazily sets up two named worker dispatchers, "Log" and "Ordinary", from DispatcherRegistry and
 * routes their uncaught throwables to LogHelper.writeException. Each lookup-or-create runs under
 * the registry's write lock, so it cannot interleave with other holders of that lock.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils2

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import kotlin.concurrent.withLock

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Reuses the dispatcher registered under this name, creating it if absent
    val dispatcher: IThreadDispatcher = DispatcherRegistry.lock.writeLock().withLock {
        // A registered dispatcher that is not a DLocationThreadDispatcher is not reused; the safe
        // cast yields null and createDispatcher is called.
        DispatcherRegistry.getDispatcher("Log") as? DLocationThreadDispatcher
            ?: DispatcherRegistry.createDispatcher("Log") as DLocationThreadDispatcher
    }
    dispatcher.apply {
        // Assigned on the shared instance, replacing any handler set earlier through this
        // property.
        exceptionHandler = { thread: Thread, throwable: Throwable ->
            LogHelper.writeException(throwable)
        }
    }
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Reuses the dispatcher registered under this name, creating it if absent
    val dispatcher: IThreadDispatcher = DispatcherRegistry.lock.writeLock().withLock {
        DispatcherRegistry.getDispatcher("Ordinary") as? DLocationThreadDispatcher
            ?: DispatcherRegistry.createDispatcher("Ordinary") as DLocationThreadDispatcher
    }
    dispatcher.apply {
        exceptionHandler = { thread: Thread, throwable: Throwable ->
            LogHelper.writeException(throwable)
        }
    }
}
