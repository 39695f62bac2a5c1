/*
 * Runs execute tasks one after another on a single daemon worker thread, and posts the other tasks
 * to a main-thread Handler that is created on first use.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** A background worker for execute, and the main thread for post, postDelayed and removeCallbacks. */
object ThreadUtils {
    /**
     * The daemon flag keeps the worker from holding the JVM open.
     */
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "ThreadUtils-worker").apply { isDaemon = true } }

    private var handler: Handler? = null

    private val mainHandler: Handler
        /**
         * Synchronized so that concurrent first callers share one Handler, which is rebuilt if the
         * cached one is not on the main looper.
         */
        @Synchronized get() = handler?.takeIf { it.looper == Looper.getMainLooper() }
            ?: Handler(Looper.getMainLooper()).also { handler = it }

    @JvmStatic
    fun execute(task: Runnable) = worker.execute(task)

    @JvmStatic
    fun post(task: Runnable) = mainHandler.post(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = mainHandler.postDelayed(task, delayMillis)

    /**
     * Removes only pending posts of this same Runnable instance.
     */
    @JvmStatic
    fun removeCallbacks(task: Runnable) = mainHandler.removeCallbacks(task)
}
