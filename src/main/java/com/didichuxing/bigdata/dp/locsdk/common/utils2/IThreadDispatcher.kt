package com.didichuxing.bigdata.dp.locsdk.common.utils2

/** Runs tasks on a dispatcher's own thread, in the order they are given; a task that throws goes to exceptionHandler. */
interface IThreadDispatcher {
    var exceptionHandler: ((Thread, Throwable) -> Unit)?

    fun post(task: Runnable)

    fun execute(task: Runnable)
}
