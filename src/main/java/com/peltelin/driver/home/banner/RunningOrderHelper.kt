package com.peltelin.driver.home.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the driver has an order running, as the order check last answered. */
object RunningOrderHelper {
    private val running = MutableLiveData<Boolean>()
    val hasRunningOrder: LiveData<Boolean> = running

    fun onNoRunningOrder() = running.postValue(false)
}
