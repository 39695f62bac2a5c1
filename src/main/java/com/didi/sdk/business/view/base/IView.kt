package com.didi.sdk.business.view.base

import android.view.View

/** A view contract whose implementation hands out its Android view. */
interface IView {
    fun getView(): View
}
