/*
 * Exercises ScenePromptView under Robolectric through its public calls and the child views it
 * inflates, looked up by id. The tests cover the switch between the loading and error panels, the
 * retry click hook, swapping in a custom loading view, and the cached view lookup. JUnit builds a
 * new test instance for each method, so every test gets a freshly inflated view and no visibility
 * or listener state carries over.
 */
package com.didi.sdk.keyreport

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.keyreport.ui.widge.ScenePromptView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScenePromptViewTest {
    private val view = ScenePromptView(RuntimeEnvironment.getApplication())
    private fun v(id: Int): View = view.findViewById(id)

    @Test
    fun switchesBetweenLoadingAndError() {
        // Passing true also shows the summary line. The call with no argument below hides it
        // again, so the flag only adds the summary to the error panel.
        view.showErrorView(true)
        assertEquals(View.GONE, v(R.id.scene_prompt_loading_view).visibility)
        assertEquals(View.VISIBLE, v(R.id.scene_prompt_error_view).visibility)
        assertEquals(View.VISIBLE, v(R.id.scene_prompt_error_summary_view).visibility)
        view.showErrorView()
        assertEquals(View.GONE, v(R.id.scene_prompt_error_summary_view).visibility)
        view.showLoadingView()
        assertEquals(View.VISIBLE, v(R.id.scene_prompt_loading_view).visibility)
        assertEquals(View.GONE, v(R.id.scene_prompt_error_view).visibility)
    }

    @Test
    fun retryButtonCallsListener() {
        var clicks = 0
        view.setRetryClickListener { clicks++ }
        view.showErrorView()
        // performClick returns true only when a click listener is attached, so this also proves
        // the retry button has one.
        assertTrue(v(R.id.scene_prompt_error_retry_btn).performClick())
        assertEquals(1, clicks)
    }

    @Test
    fun loadingViewIsReplacedUnlessHeldElsewhere() {
        val loader = TextView(view.context)
        view.setLoadingView(loader)
        val container = v(R.id.scene_prompt_loading_view) as FrameLayout
        assertSame(loader, container.getChildAt(0))
        // Giving this TextView a parent first makes it count as held elsewhere. The expected
        // result is that the old loader is removed but the held view is not added, which leaves
        // the container with no children.
        val held = TextView(view.context).also { FrameLayout(view.context).addView(it) }
        view.setLoadingView(held)
        assertEquals(0, container.childCount)
    }

    @Test
    fun cachedLookupKeepsHitsOnly() {
        val title = view.findCachedView<TextView>(R.id.scene_prompt_error_title_view)
        assertSame(title, view.findCachedView<TextView>(R.id.scene_prompt_error_title_view))
        // A repeated hit returns the same instance, and an id absent from the layout gives null
        // rather than an exception.
        assertNull(view.findCachedView<View>(12345))
    }
}
