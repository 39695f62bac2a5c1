/*
 * A command run on an optional component and click callback, both of which default to null.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent

interface UIAction {
    fun execute(component: UIComponent? = null,
                callback: UIComponent.UIClickCallback? = null)
}
