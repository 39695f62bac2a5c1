package com.didi.sdk.business.core.sfc.api.invite

/**
 * 邀约结果回调
 */
interface InviteResultListener {

    /**
     * 邀约完成
     */
    fun onInviteFinish() {}

    /**
     * 邀约失败
     */
    fun onInviteError() {}
}
