package com.didi.sdk.business.core.home.api.interfaces

/** A home page under the title bar, told the bar's height so that its content starts below it. */
interface IHomeContainerListener {
    fun onTitleBarHeightChanged(height: Int)
}
