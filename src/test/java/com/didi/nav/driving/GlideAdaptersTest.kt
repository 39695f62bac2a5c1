/*
 * Checks that CustomTargetAdapter relays each Glide target callback to a TargetWrapper in the
 * order received, and that a null wrapper is tolerated. It also checks that the transformation
 * wrappers carry their type codes and settings. Both adapter runs in the first test share the
 * calls list, so the second run's effect is measured by the list staying unchanged.
 */
package com.didi.nav.driving

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.didi.nav.driving.glide4x.adapter.CustomTargetAdapter
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideAdaptersTest {
    /**
     * Each wrapper callback appends one string here, so the assertion checks both which calls
     * arrived and their order.
     */
    private val calls = mutableListOf<String>()
    private val wrapper = object : TargetWrapper<Bitmap> {
        override fun onLoadStarted(placeholder: Drawable?) { calls += "started" }
        // The width is recorded so the test can tell the bitmap itself was handed through; the 7x7
        // bitmap gives "ready 7".
        override fun onResourceReady(resource: Bitmap) { calls += "ready ${resource.width}" }
        override fun onLoadCleared(placeholder: Drawable?) { calls += "cleared" }
        override fun onLoadFailed(errorDrawable: Drawable?) { calls += "failed" }
        override fun onStart() { calls += "start" }
        override fun onStop() { calls += "stop" }
        override fun onDestroy() { calls += "destroy" }
    }

    private fun drive(adapter: CustomTargetAdapter<Bitmap>) {
        adapter.onStart()
        adapter.onLoadStarted(null)
        adapter.onResourceReady(Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888), null)
        adapter.onLoadFailed(ColorDrawable())
        adapter.onLoadCleared(null)
        adapter.onStop()
        adapter.onDestroy()
    }

    @Test
    fun targetAdapterForwardsGlideCallbacks() {
        drive(CustomTargetAdapter(wrapper, 100, 100))
        assertEquals(listOf("start", "started", "ready 7", "failed", "cleared", "stop", "destroy"), calls)
        // With no wrapper, the adapter must accept all seven callbacks without throwing, and the
        // list stays at the 7 entries from the first run.
        drive(CustomTargetAdapter(null, 100, 100))
        assertEquals(7, calls.size)
    }

    @Test
    fun transformationsCarryWrapperTypes() {
        assertEquals(0, CenterCropTransformation().type)
        val round = RoundRectTransformation(8)
        assertEquals(1, round.type)
        // The radius passed to the constructor is kept as given.
        assertEquals(8, round.radius)
    }
}
