package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * Schedule a countdown until a time in the future, calling [onFinish] when it is done.
 *
 * The handler callbacks are synchronized to this object, so a call to [cancel]
 * stops a countdown that has not finished yet.
 */
abstract class DRNCountDownTimer
/**
 * @param millisInFuture  The number of millis in the future from the call to [start]
 * until the countdown is done and [onFinish] is called.
 */
(
        private val millisInFuture: Long) {

    /**
     * Time on the [SystemClock.elapsedRealtime] clock when the countdown should stop.
     */
    private var stopTimeInFuture: Long = 0

    /**
     * boolean representing if the timer was cancelled
     */
    private var cancelled = false

    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeMessages(MSG)
    }

    /**
     * Start the countdown.
     */
    @Synchronized
    fun start(): DRNCountDownTimer {
        cancelled = false
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        handler.sendMessage(handler.obtainMessage(MSG))
        return this
    }


    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()

    private val handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            synchronized(this@DRNCountDownTimer) {
                if (cancelled) {
                    return
                }

                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()

                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread())

                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    companion object {

        private const val MSG = 1
    }
}
