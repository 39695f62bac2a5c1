/*
 * Supplies the comment repository. Each call asks RpcServiceFactory for a CommentRpcService at a
 * fixed base address and wraps it in a new UserExpCommentRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val commentService = RpcServiceFactory.getCommentRpcService(
            context,
            CommentRpcService::class.java,
            "https://eco-map.example/"
        )
        return UserExpCommentRepository(commentService)
    }
}
