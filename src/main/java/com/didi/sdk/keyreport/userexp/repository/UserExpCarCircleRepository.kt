/*
 * Sends comment posts and like additions or removals to the injected car-circle RPC service. Each
 * method passes its request object and callback straight through. No state is kept, so the caller
 * decides the order of add and remove calls.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/**
 * 评论+点赞 相关
 */
class UserExpCarCircleRepository(private val rpcServiceCarCircle : RpcServiceCarCircle) : IUserExpCarCircleRepository{
    override fun postExpComment(
        request: ExpPostCommentRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.postExpComment(request,callBack)
    }

    /**
     * Adding and removing a like both take ExpGreatRequest. They report through the same
     * ExpPostCommentEntry callback type that posting uses.
     */
    override fun addExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.addExpGreat(request,callBack)
    }

    override fun delExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.delExpGreat(request,callBack)
    }

}
