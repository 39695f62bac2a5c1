package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ScheduleUtils {

    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "ScheduleUtils").apply { isDaemon = true } }

    /** Runs task after initialDelay ms, then every period ms, until the returned future is cancelled. */
    @JvmStatic
    fun scheduleAtFixedRate(task: () -> Unit, initialDelay: Long, period: Long): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS)
}
