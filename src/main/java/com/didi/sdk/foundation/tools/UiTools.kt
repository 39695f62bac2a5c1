/*
 * Resolves colours against the application context and sets text without failing on null.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.DriverApplication

object UiTools {

    /**
     * Colours come from the application context, not from any activity's theme.
     */
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(DriverApplication.getContext(), resId)

    /** Sets the text, an empty one for null. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text ?: ""
    }
}
