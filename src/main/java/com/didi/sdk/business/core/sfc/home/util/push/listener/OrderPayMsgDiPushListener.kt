/*
 * Logs each incoming push with its message type, then parses it and passes an OrderPaidModel
 * carrying only the order id to the callback given at construction.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderPayMsgDiPushListener(private val block: (OrderPaidModel) -> Unit) : CommonDiPushListener {

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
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
            // Any exception thrown here, including from malformed JSON, is caught below and only
            // logged; a message without oid gives an empty string from optString and is dropped.
            val oid = JSONObject(msg!!).optString("oid")
            if (StringUtils.isEmpty(oid)) {
                return
            }
            block(OrderPaidModel(oid))
        } catch (e: Exception) {
            e.printStackTrace()
            DiLog.getLogger().i(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 303
    }

}
