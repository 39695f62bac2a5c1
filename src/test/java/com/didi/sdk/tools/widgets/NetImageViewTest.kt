/*
 * Checks that NetImageView, attached to a started activity, loads a local PNG given as a file URI.
 * awaitMain pumps the main looper until a drawable is set, because Glide finishes the load
 * asynchronously.
 */
package com.didi.sdk.tools.widgets

import android.app.Activity
import android.graphics.Bitmap
import com.peltelin.driver.awaitMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NetImageViewTest {
    @Test
    fun loadsTheImageAtTheUrlThroughGlide() {
        val file = File.createTempFile("img", ".png")
        // A 4x4 bitmap written as PNG gives Glide a real image file to decode.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NetImageView(activity)
        activity.setContentView(view)
        view.loadImage(file.toURI().toString())
        awaitMain { view.drawable != null }
    }
}
