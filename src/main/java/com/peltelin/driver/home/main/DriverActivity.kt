package com.peltelin.driver.home.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** The launcher: the driver's home. */
class DriverActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver)
    }
}
