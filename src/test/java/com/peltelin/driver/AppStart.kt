package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.home.main.DriverActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The start command (README): Robolectric hosts the app, creates DriverApplication, launches DriverActivity,
 * prints the texts on screen and writes target/screen.png. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(DriverActivity::class.java).setup().get()
        val root = activity.window.decorView
        println("== ${activity.application.javaClass.name} started ${activity.javaClass.name}")
        println("== toggle request through the registered hook sends ${com.didichuxing.apollo.sdk.Apollo.refresh().params}")
        printTexts(root)
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream("target/screen.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot target/screen.png ${root.width}x${root.height}")
    }

    private fun printTexts(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) println("screen: ${v.text}")
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
