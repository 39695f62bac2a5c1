package com.didichuxing.bigdata.dp.locsdk.common.utils2

/** Runs tasks on a dispatcher's own thread, in the order they are given. */
interface IThreadDispatcher {
    fun post(task: Runnable)

    fun execute(task: Runnable)
}
