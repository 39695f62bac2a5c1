/*
 * Declares two comment requests, one for the list and one for the settings. Each takes a parameter
 * map and answers through its own typed callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserExpCommentRepository {
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
