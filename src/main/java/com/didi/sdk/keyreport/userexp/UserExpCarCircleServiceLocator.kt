/*
 * Abstract source of the car circle repository with one lazily created shared locator. instance()
 * builds a CarCircleServiceLocator on its first call and returns that same object afterwards.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        // 默认提供车圈服务实现
        private var instance: UserExpCarCircleServiceLocator? = null

        fun instance(): UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }

            return instance!!
        }
    }
}
