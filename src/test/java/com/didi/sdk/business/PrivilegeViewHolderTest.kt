package com.didi.sdk.business

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The privilege card shows the title, the content with its highlighted part, and the tags. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeViewHolderTest {

    @Test
    fun bindsTitleHighlightedContentAndTags() {
        val ctx = RuntimeEnvironment.getApplication()
        val binder = PrivilegeViewHolder()
        val holder = binder.onCreateViewHolder(LayoutInflater.from(ctx), FrameLayout(ctx))
        binder.onBindViewHolder(holder, HookInfoBoom.PrivilegeInfo("特权", "享{2}次", listOf(TagInfo("免佣"))))

        assertEquals("特权", holder.binding.tvTitle.text.toString())
        val content = holder.binding.tvContent.text as Spanned
        assertEquals("享2次", content.toString())
        val color = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFA6528.toInt(), color.foregroundColor)
        assertEquals(1, content.getSpanStart(color))
        assertEquals(Typeface.BOLD, content.getSpans(0, content.length, StyleSpan::class.java).single().style)
        assertEquals("免佣", (holder.binding.tagFlowLayout.getChildAt(0) as TextView).text.toString())

        binder.onBindViewHolder(holder, HookInfoBoom.PrivilegeInfo("t", null, null))
        assertEquals(0, holder.binding.tagFlowLayout.childCount)
    }
}
