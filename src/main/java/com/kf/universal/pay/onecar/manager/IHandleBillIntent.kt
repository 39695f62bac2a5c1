package com.kf.universal.pay.onecar.manager

/**
 * Receiver of bill intents; T is the intent type it accepts.
 */
interface IHandleBillIntent<T>{
    /**
     * 处理 bill intent
     */
    fun handleBillIntent(intent: T)
}
