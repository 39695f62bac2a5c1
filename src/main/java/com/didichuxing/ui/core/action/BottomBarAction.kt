/*
 * Adds nothing to ComponentAction, so execute forwards the stored JSON unchanged.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
