/*
 * Fetches event vote details by passing the caller's parameter map and callback, unchanged, to the
 * injected vote RPC service.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserEXPRepository(private val rpcServiceEventVote : RpcServiceEventVote) : IUserEXPRepository {
    override fun fetchEventVoteDetail(params : HashMap<String,Any>,callBack: RpcService.Callback<EventVoteDetail>) {
        // No check happens here, so an empty map goes on as is. The result reaches the caller only
        // through callBack.
        rpcServiceEventVote.fetchEventVoteDetail(params,callBack)
    }
}
