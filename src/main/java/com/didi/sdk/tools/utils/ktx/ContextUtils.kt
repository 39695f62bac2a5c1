/*
 * Small helpers that all resolve through DriverApplication's application context.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.DriverApplication

object ContextUtils {
    fun getContext(): Context = DriverApplication.getContext()
}

object ColorUtils {
    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(ContextUtils.getContext(), id)
}

object ScreenUtils {
    /**
     * Gives the display metrics' pixel width, not the bounds of any window.
     */
    fun getScreenWidth() = ContextUtils.getContext().resources.displayMetrics.widthPixels
}
