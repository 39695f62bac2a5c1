/*
 * Converts dp to px by the system density; for example, 6dp at density 2 is 12px.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources

object DisplayUtil {

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
