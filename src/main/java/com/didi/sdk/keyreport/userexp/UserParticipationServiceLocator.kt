/*
 * Abstract source of the user participation repository. instance() lazily creates one
 * DefaultServiceLocator and then returns that same locator on every later call.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {
    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        // 默认提供用户体验服务实现
        private var instance: UserParticipationServiceLocator? = null

        fun instance(): UserParticipationServiceLocator {
            if (instance == null) {
                instance = DefaultServiceLocator()
            }

            return instance!!
        }
    }
}
