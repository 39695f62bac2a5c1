/*
 * Turns a raw push message string into an OrderCancelModel and hands it to the callback given at
 * construction, dropping messages that are empty, lack an oid, or fail to parse as JSON.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderCancelledDiPushListener(private val block: (OrderCancelModel) -> Unit) : CommonDiPushListener {
    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // optString yields an empty string for a missing key, so a message without oid stops
            // here and never reaches the callback.
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) {
                return
            }
            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")
            block(
                OrderCancelModel(oid, text, tts)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            DiLog.getLogger().i(TAG, "parse passenger cancel err")
        }
    }

    override fun getTargetMsgType(): Int {
        return 13
    }
}
