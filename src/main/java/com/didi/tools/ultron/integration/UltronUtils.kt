/*
 * Chooses between async and sync initialisation from a flag cached in SharedPreferences, and keeps
 * that cache in line with the ULTRON_LAZY_INIT toggle. isEnableAsync opens the preferences,
 * returns the stored flag and registers Apollo listeners. Those listeners later call
 * updateCacheFromApollo, which writes the toggle's value back only when it differs. The lateinit
 * sp and editor are set only in isEnableAsync, so it must run before any listener fires.
 */
package com.didi.tools.ultron.integration

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.CacheLoadedObserver
import com.didichuxing.apollo.sdk.observer.StateChangeObserver

object UltronUtils {
    private val logger = LoggerFactory.getLogger("Ultron", "ultron")

    /**
     * 判断异步线程开关是否开启
     */
    @JvmStatic
    fun ultronIsAsyncInit(): Boolean {
        // Reads Apollo directly and does not use the cached flag, so it can differ from
        // isEnableAsync.
        return ApolloUtils.getThreadSuspendAbortHookAllow() && ApolloUtils.getIsAllow()
    }


    /**
     * 判断需要读取同步还是异步初始化
     */
    internal fun isEnableAsync(context: Context): Boolean {
        sp = context.getSharedPreferences(ULTRON_SP_NAME, Context.MODE_PRIVATE)
        editor = sp.edit()
        // Defaults to true when nothing is cached yet, so a first run takes the async path.
        val cacheSpIsEnableAsync = sp.getBoolean(ENABLE_INIT_TYPE, true)
        logger.info("use sp cache is $cacheSpIsEnableAsync")
        // Listeners are added after the read, so a toggle change reaches the cache but only
        // affects the value returned by a later call.
        addApolloListener()
        return cacheSpIsEnableAsync
    }

    /**
     * 监听apollo状态变化
     */
    private fun addApolloListener() {
        Apollo.addCacheLoadedListener(object : CacheLoadedObserver {
            override fun onCacheAlreadyLoaded() {
                logger.info("apollo addCacheLoadedListener execute...")
                updateCacheFromApollo()
            }
        })
        Apollo.addToggleStateChangeListener(object : StateChangeObserver {
            override fun onStateChanged() {
                logger.info("apollo addToggleStateChangeListener execute...")
                updateCacheFromApollo()
            }
        })
    }

    /**
     * 如果检测到apollo开关状态变化，更新sp缓存保存的开关状态
     */
    private fun updateCacheFromApollo() {
        val cacheSpIsEnableAsync = sp.getBoolean(ENABLE_INIT_TYPE, true)
        // A toggle that is not allowed is stored as false.
        val apolloIsEnableAsync = Apollo.getToggle(ULTRON_LAZY_INIT).allow()
        logger.info("apollo isEnableAsync cache is $apolloIsEnableAsync")
        logger.info("sp isEnableAsync cache is $cacheSpIsEnableAsync")

        // Writing only on a mismatch skips needless commits. commit() writes synchronously, and
        // its result is not checked.
        if (cacheSpIsEnableAsync != apolloIsEnableAsync) {
            logger.info("after update sp cache:$apolloIsEnableAsync")
            editor.putBoolean(ENABLE_INIT_TYPE, apolloIsEnableAsync)
            editor.commit()
        }
    }

    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private const val ULTRON_SP_NAME = "ultron_sp"
    private const val ENABLE_INIT_TYPE = "enable_init_type"
    private const val ULTRON_LAZY_INIT = "ultron_lazy_init"
}
