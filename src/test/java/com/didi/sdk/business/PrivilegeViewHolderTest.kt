/*
 * Binds PrivilegeInfo items through a MultiTypeAdapter with PrivilegeViewHolder registered. It
 * checks the title, the content text whose braces mark a highlighted part, and the tag views. The
 * same holder is then rebound with an item that has no content or tags, to show that the old tags
 * are removed.
 */
package com.didi.sdk.business

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import me.drakeet.multitype.MultiTypeAdapter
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
        // The second item has null content and null tags, and it is bound into the same holder
        // later.
        val adapter = MultiTypeAdapter(listOf(
            HookInfoBoom.PrivilegeInfo("特权", "享{2}次", listOf(TagInfo("免佣"))), HookInfoBoom.PrivilegeInfo("t", null, null)))
        adapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder())
        // The view type comes from item 0, so the registered binder creates this holder.
        val holder = adapter.createViewHolder(FrameLayout(ctx), adapter.getItemViewType(0)) as PrivilegeViewHolder.ViewHolder
        adapter.bindViewHolder(holder, 0)

        assertEquals("特权", holder.binding.tvTitle.text.toString())
        val content = holder.binding.tvContent.text as Spanned
        // "享{2}次" is shown as "享2次": the braces are dropped and the part between them is
        // highlighted.
        assertEquals("享2次", content.toString())
        val color = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFA6528.toInt(), color.foregroundColor)
        // After the opening brace is removed, the highlighted "2" sits at index 1.
        assertEquals(1, content.getSpanStart(color))
        // The highlighted part is also bold, with exactly one StyleSpan.
        assertEquals(Typeface.BOLD, content.getSpans(0, content.length, StyleSpan::class.java).single().style)
        assertEquals("免佣", (holder.binding.tagFlowLayout.getChildAt(0) as TextView).text.toString())

        adapter.bindViewHolder(holder, 1)
        // Rebinding with null tags must empty the flow layout, not keep the "免佣" tag view from
        // item 0.
        assertEquals(0, holder.binding.tagFlowLayout.childCount)
    }
}
