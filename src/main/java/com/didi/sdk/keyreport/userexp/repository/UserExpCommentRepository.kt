/*
 * Fetches the comment list and the comment settings. Both calls hand the caller's map and callback
 * to the injected comment RPC service without changes.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * 评论相关
 */
class UserExpCommentRepository (private val rpcServiceComment : RpcServiceComment) : IUserExpCommentRepository {
    override fun fetchCommentList(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<ExpCommentResult>
    ) {
        // Nothing is returned; the result reaches the caller through callBack.
        rpcServiceComment.fetchCommentList(params,callBack)
    }

    override fun fetchCommentConfig(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<ExpCommentConfig>
    ) {
        // Settings use a separate ExpCommentConfig callback type, so a list callback cannot be
        // reused here.
        rpcServiceComment.fetchCommentConfig(params,callBack)
    }
}
