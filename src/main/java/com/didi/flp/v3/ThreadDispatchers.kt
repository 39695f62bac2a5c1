/*
 * Lazily provides three shared worker-thread dispatchers, each looked up in DispatcherRegistry by
 * key or created there when absent, with lookup and creation done together under the registry's
 * write lock. Each dispatcher then gets an exception handler that logs the exception and reports
 * its stack trace to CrashMonitorReporter under its own tag.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.metrics.CrashMonitorReporter
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils2.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils2.DispatcherRegistry
import com.didichuxing.bigdata.dp.locsdk.common.utils2.IThreadDispatcher
import kotlin.concurrent.withLock

val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The safe cast lets a registered dispatcher of another type fall through to createDispatcher,
    // whose unchecked cast throws ClassCastException if it returns anything else.
    DispatcherRegistry.lock.writeLock().withLock {
        (DispatcherRegistry.getDispatcher("FLP_V3") as? DLocationThreadDispatcher)
            ?: DispatcherRegistry.createDispatcher("FLP_V3") as DLocationThreadDispatcher
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.writeException(e)
            CrashMonitorReporter.report("flp_v3_work_thread", Log.getStackTraceString(e))
        }
    }
}

/**
 * Same pattern for the VDR key, reported as eskf_work_thread.
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    DispatcherRegistry.lock.writeLock().withLock {
        (DispatcherRegistry.getDispatcher("VDR") as? DLocationThreadDispatcher)
            ?: DispatcherRegistry.createDispatcher("VDR") as DLocationThreadDispatcher
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.writeException(e)
            CrashMonitorReporter.report("eskf_work_thread", Log.getStackTraceString(e))
        }
    }
}

val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    DispatcherRegistry.lock.writeLock().withLock {
        (DispatcherRegistry.getDispatcher("DownEph") as? DLocationThreadDispatcher)
            ?: DispatcherRegistry.createDispatcher("DownEph") as DLocationThreadDispatcher
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.writeException(e)
            CrashMonitorReporter.report("DownEph", Log.getStackTraceString(e))
        }
    }
}
