/*
 * Abstract source of the comment repository. instance() creates a CommentServiceLocator the first
 * time and then keeps returning it. Because the field is private, nothing outside this class can
 * replace it.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {
    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        // 默认提供用户评论服务实现
        private var instance: UserExpCommentServiceLocator? = null

        fun instance(): UserExpCommentServiceLocator {
            if (instance == null) {
                instance = CommentServiceLocator()
            }

            return instance!!
        }
    }
}
