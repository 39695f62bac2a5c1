/*
 * Wraps either a Kotlin lambda or a Callable. realCall runs whichever one was supplied and returns
 * its value, or logs an error and returns null when the wrapper holds neither.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

/**
 * 相当于 Callable，但使用了灵活的修饰，你可以用像使用 Lambda 表达式一样的用法，执行一个代码块
 */
class Call<T> {

    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }

    constructor(job: Callable<T>) {
        this.job = job
        this.task = null
    }

    /**
     * Each constructor sets exactly one of job and task.
     */
    private val job: Callable<T>?
    private val task: (() -> T)?


    internal fun realCall(): T? {
        return if (job == null && task != null) {
            task.invoke()
        } else if (job != null && task == null) {
            job.call()
        } else {
            LogUtil.e("you must set job or task on Call.")
            null
        }
    }
}
