/*
 * Like BottomBarAction, it only subclasses ComponentAction and adds no behavior.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
