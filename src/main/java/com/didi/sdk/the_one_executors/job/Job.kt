/*
 * Wraps either a Kotlin lambda or a Runnable. realRun executes whichever one was supplied, or logs
 * an error when neither is held.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

/**
 * 相当于 Runnable，但使用了灵活的修饰，你可以用像使用 Lambda 表达式一样的用法，执行一个代码块
 */
class Job {

    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    /**
     * Each constructor leaves exactly one of job and task non-null.
     */
    private val job: Runnable?
    private val task: (() -> Unit)?


    internal fun realRun() {
        if (job == null && task != null) {
            task.invoke()
        } else if (job != null && task == null) {
            job.run()
        } else {
            LogUtil.e("you must set job or task.")
        }
    }
}
