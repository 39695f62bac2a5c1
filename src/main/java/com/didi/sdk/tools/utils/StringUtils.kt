/*
 * Builds styled text: getHighlightText turns each {part} into a coloured span, optionally sized
 * and bold, and highlight adds colour only.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence = getHighlightText(text, 0, color, false)

    /**
     * Each part of [text] written between braces, as in "save {5} yuan", shows without the braces in [color],
     * at [sizeDp] (when above 0) and in bold when [bold].
     */
    @JvmStatic
    fun getHighlightText(text: String?, sizeDp: Int, color: Int, bold: Boolean): CharSequence {
        // A null text gives an empty result.
        val source = text ?: return ""
        val out = SpannableStringBuilder()
        var last = 0
        // Nested braces never match: "a{b{c}d}" matches only "{c}" and becomes "a{bcd}" with c
        // styled.
        Regex("\\{([^{}]*)\\}").findAll(source).forEach { match ->
            out.append(source, last, match.range.first)
            val start = out.length
            out.append(match.groupValues[1])
            out.setSpan(ForegroundColorSpan(color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The true flag makes AbsoluteSizeSpan read sizeDp as dp.
            if (sizeDp > 0) out.setSpan(AbsoluteSizeSpan(sizeDp, true), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // range.last is the closing brace, so copying resumes just after it.
            last = match.range.last + 1
        }
        // For "save {5} yuan" the match spans 5..7, "5" is styled at 5..6, last becomes 8, and "
        // yuan" is appended.
        return out.append(source, last, source.length)
    }
}
