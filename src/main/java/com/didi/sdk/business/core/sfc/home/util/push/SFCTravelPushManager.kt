/*
 * Fans out order-cancel, order-paid and travel-cancel pushes from PushManager to a shared set of
 * OnTravelPushListener instances. The set is built on a ConcurrentHashMap, so listeners can be
 * added and removed from several threads without outside locking. Each of the three internal push
 * listeners copies the set with toList before dispatching. That way, each dispatch walks a fixed
 * snapshot even if listeners change during a callback. registerListener hooks the push listeners
 * into PushManager, and unregisterListener unhooks them once no local listener remains.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 顺风车行程推送的管理：把订单取消、订单支付、行程取消的推送分发给各监听者
 */
object SFCTravelPushManager {

    /**
     * 行程推送的监听者
     */
    private val travelPushListeners =
        Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    /**
     * SFC订单付款通知广播的监听
     */
    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener { orderPaidModel ->
        val listeners = travelPushListeners.toList()
        listeners.forEach {
            // The interface methods have empty default bodies, so a listener that does not
            // override one simply ignores that event.
            it.onReceiveOrderPaid(orderPaidModel)
        }
    }

    /**
     * 行程取消通知广播监听
     */
    private val travelCancelMsgDiPushListener =
        TravelCancelMsgDiPushListener { travelCancelModel ->
            val listeners = travelPushListeners.toList()
            listeners.forEach {
                it.onReceiveTravelCancel(travelCancelModel)
            }
        }

    /**
     * 订单取消广播监听
     */
    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { orderCancelModel ->
        val listeners = travelPushListeners.toList()
        listeners.forEach {
            it.onReceiveOrderCancel(orderCancelModel)
        }
    }

    /**
     * 发送行程取消通知
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        // Uses the same snapshot dispatch as the push handlers, so local callers reach listeners
        // exactly as a pushed travel cancel would.
        val listeners = travelPushListeners.toList()
        listeners.forEach {
            it.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        // Adding a listener that is already present leaves the set unchanged.
        travelPushListeners.add(listener)
        // After the add the set holds at least this listener, so this branch runs on each call and
        // PushManager receives all three registrations every time.
        if (travelPushListeners.isNotEmpty()) {
            PushManager.getInstance().register(orderCancelledDiPushListener)
            PushManager.getInstance().register(orderPayMsgDiPushListener)
            PushManager.getInstance().register(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // Push listeners are dropped only with the last local listener. For example, with two
        // registered, the first removal keeps all three push registrations.
        if (travelPushListeners.isEmpty()) {
            PushManager.getInstance().unregister(orderCancelledDiPushListener)
            PushManager.getInstance().unregister(orderPayMsgDiPushListener)
            PushManager.getInstance().unregister(travelCancelMsgDiPushListener)
        }
    }

    /**
     * 接收推送listener
     *
     * 1.要新增接收通知，请在接口中定义方法，并实现监听的地方重载
     * 2.onReceiveXXX命名规则
     * 3.所有的接收通知参数统一命名为model
     */
    interface OnTravelPushListener {

        /**
         * 订单取消
         * @param model 订单取消信息
         */
        fun onReceiveOrderCancel(model: OrderCancelModel) {}

        /**
         * 订单支付完成
         * @param model 订单支付信息
         */
        fun onReceiveOrderPaid(model: OrderPaidModel) {}

        /**
         * 行程取消
         * @param model 行程取消信息
         */
        fun onReceiveTravelCancel(model: TravelCancelModel) {}

    }
}
