/*
 * Switches on a grey page style app-wide, driven by a flag in storage supplied by the caller. init
 * must run first: it passes the white list to the strategy, keeps the storage, applies the
 * strategy at once if the flag is already on, then asks the request to refresh the flag.
 * hookActivity then applies the strategy to each Activity while the stored flag is true.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

/**
 * 全局悼念模式管理类
 */
object GreyStyleManager {
    /**
     * 默认灰度模式
     */
    private val strategyLazy: GreyStyleStrategy by lazy { createNormalStrategy() }
    private fun createNormalStrategy() = NormalGreyStyleStrategy()

    /**
     * 初始化悼念模式
     * @param app [Application]
     * @param bizStorage 由接入方定义的灰度查询结果存储，提供是否开启等能力
     * @param bizRequest 由接入方定义的灰度查询请求，提供灰度是否开启的查询能力
     */
    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        whitePage.let {
            // An empty list ends init here, so no storage is kept, no request is sent and
            // hookActivity does nothing.
            if (whitePage.isEmpty()) {
                return
            }
            strategyLazy.setWhitePage(it)
        }

        mBizStorage = bizStorage

        // 已为开启状态时，直接开启模式
        if (bizStorage.isEnabled) {
            strategyLazy.apply(app)
        }

        // 然后再检查
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            // Callbacks only update the stored flag and nothing here reapplies the strategy, so a
            // change reaches only later hookActivity calls.
            override fun onSuccess() {
                bizStorage.isEnabled = true
            }

            override fun onFailure() {
                bizStorage.isEnabled = false
            }
        })
    }

    /**
     * 拦截页面初始化
     * @param activity [Activity] 当前页面
     */
    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (mBizStorage?.isEnabled == true) {
            strategyLazy.hookActivity(activity)
        }
    }

    /**
     * 业务存储
     */
    private var mBizStorage : GreyStyleFlagStorage? = null
}
