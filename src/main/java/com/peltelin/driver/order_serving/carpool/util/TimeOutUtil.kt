/*
 * Reports a long network timeout. startTimer schedules an action on the main looper that fires
 * after 30 seconds, sends the stored callback an error with code 9000 and a localized message, and
 * then raises a flag. stopTimer cancels the pending action, so stopping before 30 seconds
 * suppresses the error, and getLongTimeOut tells whether it fired.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication

class TimeOutUtil {
    private var mLongTimeOut = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCallBack: NetRequestCallback<*>? = null
    private val mAction = Runnable {
        val netResponse = BaseNetResponse(
            IS_LONG_TIME_OUT_ERROR_NO,
            DriverApplication.getContext().resources.getString(R.string.driver_sdk_network_timeout_error)
        )
        mCallBack?.onReceiveError(null, netResponse)
        mLongTimeOut = true
        LogApi.getInstance().log("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    fun stopTimer() {
        mHandler.removeCallbacks(mAction)
        LogApi.getInstance().log("TimeOutUtil stopTimer() --- ")
    }

    fun startTimer(callback: NetRequestCallback<*>) {
        // Each start clears the flag and replaces the callback but leaves any earlier pending
        // action in place, so two starts without stopTimer post two runs.
        mLongTimeOut = false
        mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        LogApi.getInstance().log("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    companion object {
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
        const val DELAY_TIME = 30 * 1000L
    }
}
