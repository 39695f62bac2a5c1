/*
 * Shows the driver's home. The title bar's height goes to the home container on each layout, and
 * each home notice puts the page it maps to into the container; refresh is called last.
 */
package com.peltelin.driver.home.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.peltelin.driver.R

/** The launcher: the driver's home, with the title bar over the SFC page that the home data calls for. */
class DriverActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver)
        val home = HomeContainerManager.instance
        // The listener fires on every layout pass, so the stored height follows the title bar as
        // it resizes.
        findViewById<android.view.View>(R.id.home_title_view).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            home.setTitleBarHeight(v.height)
        }
        home.homeNotice.observe(this) { info ->
            val page = home.pageFor(info)
            // Comparing classes keeps a notice that maps to the page already shown from replacing
            // it with a new instance.
            if (supportFragmentManager.findFragmentById(R.id.home_container)?.javaClass != page.javaClass) {
                supportFragmentManager.beginTransaction().replace(R.id.home_container, page).commit()
            }
        }
        // Called after the observer is registered, so a notice that the refresh posts reaches it.
        home.refresh()
    }
}
