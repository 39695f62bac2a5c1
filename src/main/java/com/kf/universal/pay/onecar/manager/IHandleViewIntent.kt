package com.kf.universal.pay.onecar.manager

/**
 * Receiver of view intents; T is the intent type it accepts.
 */
interface IHandleViewIntent<T> {
    /**
     * 处理 view intent
     */
    fun handleViewIntent(intent: T)

}
