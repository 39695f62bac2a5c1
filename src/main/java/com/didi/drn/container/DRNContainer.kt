/*
 * Declares the contract for a React Native container that is both a DRNMessenger and an
 * RNContainer: it keeps a business delegate, binds a ReactHost, creates surfaces and reports
 * render, performance and engine state. Several hooks have default bodies that only log through
 * Logger or return null, UNKNOWN, false or an empty map, so implementers override just what they
 * need. The delegate accessors, the host getter and attach, the container state pair and
 * fetchArguments have no default and must be implemented. The companion constants name the event
 * strings and integer container states shared by implementations.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.api.DRNMessenger
import com.didi.drn.util.Logger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer: DRNMessenger, RNContainer {
    companion object {
        // 容器前后台状态
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        internal const val APP_ACTIVE = "APP_ACTIVE"

        // 容器显示、消失
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        // 容器存活
        internal const val RN_CONTAINER_STATE_ERROR = -1
        /**
         * These two values are for getContainerState and setContainerState: -1 marks an error
         * state and 1 a normal one.
         */
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        // 透明层唯一自定义接口
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
        /**
         * Unlike the internal constants above, these two keys are public, so code outside the
         * module can use them.
         */
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    }

    /**
     * 容器对外delegate
     */
    fun setDelegate(delegate: DRNBusinessDelegate)
    /**
     * Nullable, so callers must handle a container that has no delegate.
     */
    fun getDelegate(): DRNBusinessDelegate?

    /**
     * 获取ReactNative实例
     */
    fun getReactHost(): ReactHost?

    /**
     * 绑定宿主实例
     */
    fun attachReactNative(host: ReactHost)

    /**
     * 视图渲染层，默认实现返回null

     * @param moduleName   模块名
     * *
     * @param initialProps 初始参数，非必填
     * *
     * @param startTime    开始时间
     * */
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? { return null }
    /**
     * 视图渲染层，使用WritableNativeMap作为初始参数，默认实现返回null

     * @param moduleName   模块名
     * *
     * @param fetchArguments 初始参数，非必填
     * *
     * @param startTime    开始时间
     * */
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, fetchArguments: WritableNativeMap?, startTime: Long): ReactSurface? { return null }

    fun onRenderSuccess() {
        Logger.log("onRenderSuccess default impl...")
    }
    /**
     * The default builds a new empty LinkedHashMap on each call, so the key and interval are only
     * logged and never kept.
     */
    fun onPerformanceItem(key: String, interval: Long): Map<String, Long> {
        Logger.log("onPerformanceItem default impl...,with: item = $key, time = $interval")
        return LinkedHashMap()
    }
    fun onEngineState(state: DRNInstanceState) {
        Logger.log("onEngineState default impl...")
    }
    fun getCurEngineState(): DRNInstanceState {
        Logger.log("getCurEngineState default impl...")
        // The default reports UNKNOWN because this interface tracks no engine state of its own.
        return DRNInstanceState.UNKNOWN
    }
    fun getReloadState(): Boolean {
        Logger.log("getReloadState default impl...")
        return false
    }

    fun getContainerState(): Int
    fun setContainerState(containerState: Int)
    /**
     * 用于透明层参数
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, routerParams: JSONObject?)

    /**
     * 获取当前context
     */
    fun getCurrentContext(): Context? {
        // Callers must handle null, since the default gives no context.
        return null
    }
}
