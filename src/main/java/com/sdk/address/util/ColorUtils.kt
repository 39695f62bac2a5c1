/*
 * Helpers that set a drawable's stroke or fill colour, or a TextView's text colour, from a colour
 * string. Each helper changes its target only when parseColor returns a value, so a null,
 * malformed or unparseable string leaves the old colour in place.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

inline fun <reified T : GradientDrawable> T.setStrokeColor(width: Int, color: String?){
    val c = parseColor(color)
    if (c != null) {
        setStroke(width, c)
    }
}

inline fun <reified T : GradientDrawable> T.setColor(color: String?) {
    val c = parseColor(color)
    if (c != null) {
        setColor(c)
    }
}

inline fun <reified T : TextView> T.setTColor(color: String?) {
    val c = parseColor(color)
    if (c != null) {
        setTextColor(c)
    }
}


/**
 * Returns null unless the input is #RRGGBB or #AARRGGBB, so opaque white "#FFFFFFFF" (-1) is a
 * colour like any other.
 */
fun parseColor(color: String?): Int? {
    var result: Int? = null
    // Anything Color.parseColor throws is swallowed by tryCatch, so result simply stays null.
    tryCatch {
        if (matchColor(color)) {
            result = Color.parseColor(color)
        }
    }
    return result
}

/**
 * Runs block and drops any Exception; Errors are not caught and still propagate.
 */
fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {

    }
}

/**
 * 校验颜色值是否合法
 */
fun matchColor(color: String?): Boolean =
    color != null && (Regex("^#([0-9a-fA-F]{6})\$").matches(color) || Regex("^#([0-9a-fA-F]{8})\$").matches(color))
