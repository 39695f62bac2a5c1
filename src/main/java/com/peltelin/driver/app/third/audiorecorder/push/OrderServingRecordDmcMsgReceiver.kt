/*
 * Logs each incoming push message with its target message types, then copies the order id and
 * status it carries into the shared order cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg?> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg?>) {
        LogService.instance().log("OrderServingRecordDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}")
        // A message without data is still logged but leaves the cache unchanged.
        val order = dmcMsg.data ?: return
        OrderCache.instance().update(order.orderId, order.status)
    }

    /**
     * The log call in onReceived reads this same array to print the type.
     */
    override fun getTargetMsgTypes(): IntArray = intArrayOf(991004)
}
