/*
 * Renders one privilege entry as a RecyclerView row for the multitype adapter: onCreateViewHolder
 * inflates the item layout with view binding and wraps it in ViewHolder, then onBindViewHolder
 * fills in the title, highlighted content and tag list.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.UiTools
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once when the companion initializes, so every bind shares this color.
         */
        private val HIGHLIGHT_COLOR = UiTools.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passes false so the row is not attached here; RecyclerView attaches it itself.
        val binding = HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.setText(item.title)
        // Content goes through getHighlightText with the shared color before display.
        val content = StringUtils.getHighlightText(item.content, 24, HIGHLIGHT_COLOR, true)
        UiTools.setText(holder.binding.tvContent, content)
        val tagFlowLayout: TagFlowLayout = holder.binding.tagFlowLayout
        tagFlowLayout.setData(item.tags)
    }

    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
