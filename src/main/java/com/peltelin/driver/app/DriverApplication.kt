package com.peltelin.driver.app

import android.app.Application
import android.content.Context

/** The driver app's Application; the code reaches it as `DriverApplication.getContext()` and `getInstance()`. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
