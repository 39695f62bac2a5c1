/*
 * Reads the plain-style flag and theme color from resources through the application context, fresh
 * on each call.
 */
package com.didi.sdk.business.api

import androidx.core.content.ContextCompat
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication

/** The app's theme, as its resources set it (bool hh_theme_plain_style, color hh_theme_color). */
class AppThemeProvider private constructor() {

    fun isPlainStyle(): Boolean = DriverApplication.getContext().resources.getBoolean(R.bool.hh_theme_plain_style)

    /**
     * ContextCompat returns the color as an ARGB int, resolved against the context's theme where
     * the platform supports it.
     */
    fun getThemeColor(): Int = ContextCompat.getColor(DriverApplication.getContext(), R.color.hh_theme_color)

    companion object {
        private val instance = AppThemeProvider()

        @JvmStatic
        fun getInstance(): AppThemeProvider = instance
    }
}
