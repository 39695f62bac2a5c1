package com.didi.sdk.tools.utils

object ColorUtil {

    /** The colour with its alpha replaced by alpha (0..1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = ((alpha * 255).toInt() shl 24) or (color and 0xFFFFFF)
}
