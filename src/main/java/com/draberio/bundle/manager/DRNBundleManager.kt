/*
 * Entry point of the bundle SDK. init stores the context and shared parameters, registers a
 * process lifecycle observer, then launches one coroutine that prepares, batch-fetches and polls
 * bundles in that order. Bundle requests each create a new BundleLoader and deliver their result
 * only through the callback.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.util.DownloadPaths
import com.draberio.bundle.manager.core.BatchProcessor
import com.draberio.bundle.manager.core.BundleBatchFetcher
import com.draberio.bundle.manager.core.BundleLoader
import com.draberio.bundle.manager.core.BundleSetup
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    /**
     * Both lateinit fields throw if read before init assigns them, so init must run first.
     */
    internal lateinit var context: Context
    internal lateinit var commonParams: IBundleSDKParams

    /**
     * 初始化Bundle管理SDK
     *
     * @param context 应用上下文
     * @param bundleSDKParams 公共参数实现类
     */
    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context
        this.commonParams = bundleSDKParams

        // 在这里执行Bundle管理的初始化操作

        // 初始化生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())

        // init returns without waiting, and this job is tied to no lifecycle. The three steps run
        // one after another inside it.
        GlobalScope.launch {
            // 前置准备
            BundleSetup.prepare()

            // 批量获取Bundle
            BundleBatchFetcher().fetch()

            // 轮询
            BatchProcessor.polling()
        }
    }

    /**
     * 加载指定名称的Bundle
     *
     * @param bundleName Bundle名称
     * @param callback 加载结果回调
     */
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        return BundleLoader().load(bundleName, callback)
    }

    /**
     * Uses the context passed in, not the one stored by init.
     */
    fun getBundlesPath(context: Context): String {
        return DownloadPaths.getBundlesPath(context)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        return BundleLoader().loadBase(callback)
    }

}
