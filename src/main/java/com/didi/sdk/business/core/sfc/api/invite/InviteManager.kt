package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

/**
 * 专送邀约对外暴露的相关能力
 */
interface InviteManager {

    /**
     * 发起邀约并跳转行程详情
     *
     * @param param 邀约参数
     * @param listener 可选的邀约结果回调
     */
    fun inviteAndJumpTravelDetail(param: InviteParam?, listener: InviteResultListener? = null)

    /**
     * 注册邀约结果回调
     * @param listener 回调对象
     */
    fun registerInviteResultListener(listener: InviteResultListener)

    /**
     * 取消注册邀约结果回调
     * @param listener 回调对象
     */
    fun unregisterInviteResultListener(listener: InviteResultListener)
}
