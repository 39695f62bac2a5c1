/*
 * Lays out tag labels in rows. onMeasure and onLayout walk the children in the same order with the
 * same wrap test, so the positions agree with the measured size. setData replaces every label.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/** Shows one small label per tag, left to right, wrapping onto a new row when a row is full. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    interface Tag {
        val text: String?
    }

    /**
     * 6dp in px, used between labels, between rows and as label padding.
     */
    private val gap = (6 * resources.displayMetrics.density).toInt()

    fun setData(tags: List<Tag>?) {
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(0xFF666666.toInt())
                setBackgroundColor(0xFFF2F2F2.toInt())
                setPadding(gap, gap / 3, gap, gap / 3)
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified width reports a size of 0, so it is treated as unbounded and nothing
        // wraps.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let { if (it == 0) Int.MAX_VALUE else it }
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test starts a label wider than the row on its own row instead of leaving
            // an empty row before it.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            // Subtracting gap drops the trailing gap; at gap 6, labels 40 and 50 wide give x 102
            // and width 96.
            width = maxOf(width, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // resolveSize fits the content size to the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Must match the wrap test in onMeasure, using r - l as the row width.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
