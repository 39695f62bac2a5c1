package com.kf.universal.pay.onecar.manager

/**
 * Receiver of result intents; T is the intent type it accepts.
 */
interface IHandleResultIntent<T> {
    /**
     * 处理 result intent
     */
    fun handleResultIntent(intent: T)

}
