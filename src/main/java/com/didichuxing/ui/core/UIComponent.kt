/*
 * Describes a widget that is refreshed from optional JSON data and reports clicks by string id.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {

    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {
        fun onClick(clickId: String?)
    }
}
