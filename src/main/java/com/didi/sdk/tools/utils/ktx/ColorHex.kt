/*
 * Extensions that turn a color resource or ARGB int into an "#AARRGGBB" string, returning an empty
 * string on any failure; 0xFF336699 gives "#FF336699".
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

fun Int.colorResToHexString(context: Context): String {
    return runCatching { ContextCompat.getColor(context, this).colorIntToHexString() }
        .getOrDefault("")
}

fun Int.colorIntToHexString(): String {
    return runCatching {
        String.format(
            "#%02X%02X%02X%02X",
            Color.alpha(this),
            Color.red(this),
            Color.green(this),
            Color.blue(this),
        ).uppercase(Locale.getDefault())
    }.getOrDefault("")
}
