package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * 开始 Push 时的回调
 */
@ServiceProviderInterface
interface OnStartPushListener {
    /**
     * @param isOffline 是否离线
     */
    fun onStartPush(isOffline: Boolean)
}
