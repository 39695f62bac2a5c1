/*
 * Shows short toasts on the context from ContextUtils; the resource overload resolves the string
 * first and goes through the text one.
 */
package com.didi.sdk.business.api

import android.widget.Toast
import androidx.annotation.StringRes
import com.didi.sdk.tools.utils.ktx.ContextUtils

/** Shows the app's short toasts. */
class ToastManager private constructor() {

    fun showToast(text: String?) = Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_SHORT).show()

    fun showToast(@StringRes resId: Int) = showToast(ContextUtils.getContext().getString(resId))

    companion object {
        // Both instance and getInstance() return this same object.
        @JvmField
        val instance = ToastManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
