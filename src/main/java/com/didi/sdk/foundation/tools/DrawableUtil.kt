package com.didi.sdk.foundation.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtil {

    /** Fills drawable with a gradient from startColor to endColor and rounds its corners (radii in px). */
    @JvmStatic
    fun setGradient(
        drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): Drawable {
        drawable.orientation = orientation
        drawable.colors = intArrayOf(startColor, endColor)
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return drawable
    }
}
