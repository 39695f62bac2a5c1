/*
 * Declares one request for event vote details; its result comes back through a callback, not a
 * return value.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserEXPRepository {
    fun fetchEventVoteDetail(params : HashMap<String,Any>,callBack: RpcService.Callback<EventVoteDetail>)
}
