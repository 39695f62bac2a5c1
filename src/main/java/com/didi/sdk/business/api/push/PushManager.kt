/*
 * Starts the push client when init is called and receives each (type, payload) pair through
 * dispatch, which matches it against listeners kept in two copy-on-write lists, duplicates
 * ignored. A listener that throws is logged and the rest still run. Only common listeners can be
 * unregistered.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.push.PushClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Routes each message of the push SDK to the listeners registered for its type: a [CommonDiPushListener] gets the
 * raw payload, a [DmcDiPushListener] gets it as [DmcMsg] with the body parsed into the listener's type.
 */
class PushManager private constructor() {

    private val commonListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    private val dmcListeners = CopyOnWriteArrayList<DmcDiPushListener<*>>()

    fun init(config: PushConfig) {
        // Listeners may register before init: dispatch reads the lists as each message arrives.
        PushClient.start(config.pushHost) { type, payload -> dispatch(type, payload) }
    }

    fun register(listener: CommonDiPushListener) {
        commonListeners.addIfAbsent(listener)
    }

    fun unregister(listener: CommonDiPushListener) {
        commonListeners.remove(listener)
    }

    fun register(listener: DmcDiPushListener<*>) {
        dmcListeners.addIfAbsent(listener)
    }

    private fun dispatch(type: Int, payload: String?) {
        // Common listeners run first, then DMC ones, each in registration order.
        commonListeners.filter { it.getTargetMsgType() == type }.forEach {
            try {
                it.onReceived(payload)
            } catch (t: Throwable) {
                LogService.instance().log(TAG, "push $type failed in ${it.javaClass.simpleName}: $t")
            }
        }
        // A DMC listener may declare several types; it is called if any of them matches.
        dmcListeners.filter { type in it.getTargetMsgTypes() }.forEach {
            try {
                // The payload is parsed once per listener, since each may ask for its own body
                // type.
                @Suppress("UNCHECKED_CAST")
                (it as DmcDiPushListener<Any?>).onReceived(parseDmc(payload, dataType(it)))
            } catch (t: Throwable) {
                LogService.instance().log(TAG, "dmc push $type failed in ${it.javaClass.simpleName}: $t")
            }
        }
    }

    /**
     * A null or empty payload makes Gson return null, so the listener then gets a DmcMsg with null
     * data; malformed JSON throws and is logged by dispatch.
     */
    private fun parseDmc(payload: String?, dataType: Type): DmcMsg<Any?> =
        Gson().fromJson(payload, TypeToken.getParameterized(DmcMsg::class.java, dataType).type) ?: DmcMsg(null)

    /** The T of DmcDiPushListener<T> as the listener's class declares it. */
    private fun dataType(listener: DmcDiPushListener<*>): Type =
        listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == DmcDiPushListener::class.java }?.actualTypeArguments?.get(0) ?: Any::class.java

    companion object {
        private const val TAG = "PushManager"
        private val INSTANCE = PushManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
