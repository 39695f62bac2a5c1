/*
 * Starts React Native headless JS tasks from the UI thread through a lazily built host. When the
 * host has no React context yet, a one-shot listener has the context created in the background,
 * loads the configured bundle from assets and then starts the task. Otherwise the task starts at
 * once. Each start registers a shared lifecycle logger on the task context and records the
 * returned task id in a concurrent set.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.Logger
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

object DRNServiceManager {

    private var TAG = "DRNServiceManager"

    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()

    /**
     * One logger for every launch; the task context keeps its listeners in a set, so adding it
     * again on a later launch adds nothing.
     */
    private val taskEventLogger = TaskEventLogger()

    /**
     * Null when AppContextHolder yields no context; startTask then creates nothing and the launch
     * is silently dropped.
     */
    private val sDRNReactNativeHost: DRNReactNativeHost? by lazy {
        AppContextHolder.get()?.let {
            DRNReactNativeHost(it)
        }
    }

    fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        startTask(config)
    }

    /**
     * 启动任务
     */
    private fun startTask(config: DRNHeadlessJsTaskConfig) {
        // Fails when called off the UI thread, so launchHeadlessJsTask must be called there.
        UiThreadUtil.assertOnUiThread()
        // A null payload is replaced by an empty map, so the task always receives arguments.
        val taskConfig = HeadlessJsTaskConfig(
            config.taskKey,
            config.data ?: Arguments.createMap(),
            -1,
            true
        )

        val reactNativeHost: DRNReactNativeHost? = sDRNReactNativeHost
        val reactInstanceManager: ReactInstanceManager? = reactNativeHost?.reactInstanceManager
        val reactContext: ReactContext? = reactInstanceManager?.currentReactContext
        // The listener must be added before createReactContextInBackground so it sees the
        // initialization it waits for.
        if (reactContext == null) {
            reactInstanceManager?.addReactInstanceEventListener(
                StartTaskListener(
                    config,
                    taskConfig,
                    reactInstanceManager
                )
            )
            reactInstanceManager?.createReactContextInBackground()
        } else {
            invokeStartTask(reactContext, taskConfig)
        }
    }

    /**
     * 开始任务
     */
    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        val headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        headlessJsTaskContext.addTaskEventListener(taskEventLogger)
        // Reached both directly and from the initialization callback; runOnUiThread makes the
        // actual start happen on the UI thread either way.
        UiThreadUtil.runOnUiThread(StartTaskRunnable(headlessJsTaskContext, taskConfig))
    }

    /**
     * 监听RN初始化好后开始执行任务
     */
    private class StartTaskListener(
            private val config: DRNHeadlessJsTaskConfig,
            private val taskConfig: HeadlessJsTaskConfig,
            private val reactInstanceManager: ReactInstanceManager
    ) : ReactInstanceEventListener {
        /**
         * Loads config.bundlePath into the new context, starts the task, then removes this
         * listener so a later initialization does not start it again.
         */
        override fun onReactContextInitialized(reactContext: ReactContext) {
            reactContext.catalystInstance.loadScriptFromAssets(
                reactContext.assets,
                config.bundlePath,
                false
            )
            invokeStartTask(reactContext, taskConfig)
            reactInstanceManager.removeReactInstanceEventListener(this)
        }
    }

    /**
     * 监听生命周期日志回调
     */
    private class TaskEventLogger : HeadlessJsTaskEventListener {
        override fun onHeadlessJsTaskStart(taskId: Int) {
            Logger.log(TAG, "onHeadlessJsTaskStart: ")
        }

        override fun onHeadlessJsTaskFinish(taskId: Int) {
            Logger.log(TAG, "onHeadlessJsTaskFinish: ")
        }
    }

    /**
     * 收集所有任务，进行统一管理
     */
    private class StartTaskRunnable(
            private val headlessJsTaskContext: HeadlessJsTaskContext,
            private val taskConfig: HeadlessJsTaskConfig
    ) : Runnable {
        override fun run() {
            val taskId = headlessJsTaskContext.startTask(taskConfig)
            // The set is written only here; CopyOnWriteArraySet lets other threads read it while
            // ids are added.
            mActiveTasks.add(taskId)
        }
    }
}
