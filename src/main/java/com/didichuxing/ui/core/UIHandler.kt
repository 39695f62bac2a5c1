/*
 * Accepts UI actions with any number of nullable arguments, plus a nullable listener that reports
 * clicks by string id.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {

    fun updateUI(action: UIAction, vararg args: Any?)

    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {
        fun onClick(clickId: String?)
    }
}
