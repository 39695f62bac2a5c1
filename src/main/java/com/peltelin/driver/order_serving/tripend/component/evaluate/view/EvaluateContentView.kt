package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.didi.sdk.tools.widgets.KfTextView

/** One choice on the evaluation card: an icon over its description; a question's answer or a satisfaction level. */
class EvaluateContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val description = KfTextView(context)
    private var oid: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (36 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(description, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    /** An answer of question questionId; shown selected once the question is answered (answerStatus 1). */
    fun bindQuestion(answerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        isSelected = answerStatus == 1
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setDescriptionColor(@ColorRes color: Int) {
        description.setTextColor(ContextCompat.getColor(context, color))
    }

    /** A satisfaction level: its icon, loaded from iconUrl. */
    fun bindContent(stateEvaluate: Int, iconUrl: String?) {
        Glide.with(icon).load(iconUrl).into(icon)
    }
}
