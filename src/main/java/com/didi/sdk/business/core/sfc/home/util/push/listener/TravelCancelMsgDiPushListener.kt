/*
 * Logs each incoming push, then reads travel_id and text from its JSON and hands a
 * TravelCancelModel to the callback given at construction.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class TravelCancelMsgDiPushListener(private val block: (TravelCancelModel) -> Unit) : CommonDiPushListener {
    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        DiLog.getLogger().i(TAG, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // The object is parsed once and reused for both fields; malformed JSON throws into the
            // catch below and is only logged.
            val obj = JSONObject(msg!!)
            val travelId = obj.optString("travel_id")
            val text = obj.optString("text")
            // text is read before this check, but only travel_id decides; an empty text still
            // reaches the callback.
            if (StringUtils.isEmpty(travelId)) {
                return
            }
            block(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            DiLog.getLogger().i(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 3300
    }
}
