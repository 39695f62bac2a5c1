/*
 * Declares a factory that builds a KfLoadingDialog for a context, with dimming on or off.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * Loading弹窗的工厂
 */
interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
