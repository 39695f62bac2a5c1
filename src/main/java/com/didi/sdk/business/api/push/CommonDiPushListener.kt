/*
 * Service-provider contract: an implementation declares one message type and receives that
 * message's content as a nullable string, possibly throwing.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {

    /**
     * 监听指定的消息类型
     */
    fun getTargetMsgType(): Int

    /**
     * 监听到了消息, 返回的是消息内容 String
     */
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
