/*
 * An action that pushes its stored JSON and click callback into a component, and does nothing when
 * the component is null.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

open class ComponentAction(private val mJSON: JSONObject?) : UIAction {

    override fun execute(component: UIComponent?,
                         callback: UIComponent.UIClickCallback?) {
        component?.update(mJSON, callback)
    }
}
