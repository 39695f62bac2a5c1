package com.didichuxing.bigdata.dp.locsdk.common.utils2

import java.util.concurrent.Executors

/**
 * One worker thread named after the dispatcher. A task that throws goes to exceptionHandler and the thread
 * carries on with the next task.
 */
class DLocationThreadDispatcher(name: String) : IThreadDispatcher {
    override var exceptionHandler: ((Thread, Throwable) -> Unit)? = null
    private val executor = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }

    override fun post(task: Runnable) {
        executor.execute {
            try {
                task.run()
            } catch (e: Throwable) {
                exceptionHandler?.invoke(Thread.currentThread(), e)
            }
        }
    }

    override fun execute(task: Runnable) = post(task)
}
