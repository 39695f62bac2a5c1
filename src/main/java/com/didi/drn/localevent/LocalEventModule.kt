/*
 * Keeps a table of named DRNFunction handlers for each root view tag and sends JSON requests to
 * them. Callers register a map under a tag, and unregistering drops that tag's whole map.
 * invokeLocalEvent parses the request, looks up the tag and then the event name, and returns the
 * handler's JSONObject or an object with errCode -1.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.Logger
import org.json.JSONObject

/**
 * Desc: rn调用本地能力，类似于h5的jsbridge
 */
internal object LocalEventModule {

    private const val TAG = "LocalEvent"
    // localEvent缓存
    private val localEventMap: MutableMap<Int, Map<String, DRNFunction>> = mutableMapOf()

    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        // Registering the same tag again replaces its previous map as a whole; the maps are not
        // merged.
        localEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        localEventMap.remove(rootViewTag)
    }

    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        Logger.log(TAG, "invokeLocalEvent() called with: param = $params")
        val json = JSONObject(params)
        // A missing or non-numeric rootViewTag becomes -1 and fails the check below, so
        // {"localEvent":"x"} yields "rootViewTag or localEvent is illegal".
        val rootViewTag: Int = json.optInt("rootViewTag", -1)
        val localEvent: String = json.optString("localEvent", "")
        val eventParamJson: JSONObject? = json.optJSONObject("eventParam")
        var result = JSONObject()
        if (rootViewTag != -1 && localEvent.isNotEmpty()) {
            localEventMap[rootViewTag]?.also {
                val function = it[localEvent]
                if (function != null) {
                    // A handler that returns null gives an empty JSONObject instead, with no
                    // errCode.
                    result = function.invoke(eventParamJson, callback) ?: JSONObject()
                } else {
                    Logger.log(TAG, "invokeLocalEvent can not find localEvent")
                    result.put("errCode", -1)
                    result.put("errMsg", "can not find localEvent")
                }
            } ?: let {
                Logger.log(TAG, "invokeLocalEvent can not find rootViewTag")
                result.put("errCode", -1)
                result.put("errMsg", "can not find rootViewTag")
            }
        } else {
            result.put("errCode", -1)
            result.put("errMsg", "rootViewTag or localEvent is illegal")
        }
        return result
    }

}
