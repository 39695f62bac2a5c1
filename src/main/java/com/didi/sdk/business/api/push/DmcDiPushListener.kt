package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * 监听 DMC Push 消息的类
 */
@ServiceProviderInterface
interface DmcDiPushListener<T> {

    /**
     * 监听指定的消息类型
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 监听到了 DMC Push
     */
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
}
