/*
 * Sends tracking events about IO-thread hooking and thread-suspend abort hooking, each carrying a
 * map with a fixed SDK version string and the device model. The hook-error and init-error reports
 * are sent at most once per install: each reads a boolean flag from SpUtils first and sets it
 * after sending. If SpUtils.instance.init has not run, the read returns false and the write is
 * skipped, so those events fire on every call. The other two reports send on every call with a
 * caller-supplied type and message.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector
import java.util.HashMap

class ReportUtils {
    companion object {
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"

        /**
         * Type codes for reportTIHookMsg; they reuse the same strings as the abort-hook codes
         * below, so "0" means different things depending on which event carries it.
         */
        const val TYPE_TI_HOOK_INIT_CHECK = "0"
        const val TYPE_TI_HOOK_START_ERROR = "1"
        const val TYPE_TI_HOOK_NO_START_ERROR = "2"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "3"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "4"

        /**
         * Type codes for reportThreadSuspendAbortHook.
         */
        const val TYPE_ABORT_HOOK_INIT = "0"
        const val TYPE_ABORT_HOOK_ERROR = "1"
        const val TYPE_ABORT_HOOK_TIME_OUT = "2"

        /**
         *  IO 线程 hook 出错上报，只上报一次
         */
        @JvmStatic
        fun reportHookError(type: Boolean) {
            // Once-only guard; a true flag from an earlier call makes this a no-op.
            val isReported = SpUtils.instance.getBoolean(SpUtils.IS_REPORTED, false)
            if (isReported) {
                return
            }
            val extras: MutableMap<String, Any> = HashMap()
            // "allow" carries the Boolean argument as is.
            extras["allow"] = type
            extras["sdk_ver"] = "0.1.9"
            extras["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(hook_io_thread_error, extras)
            // The flag is set only after trackEvent returns, so an exception from tracking leaves
            // it unset and the next call tries again.
            SpUtils.instance.putBoolean(SpUtils.IS_REPORTED, true)
        }

        @JvmStatic
        fun reportInitError() {
            // Uses its own flag, separate from reportHookError, so each error is reported once
            // independently.
            val isReported = SpUtils.instance.getBoolean(SpUtils.IS_INIT_REPORTED, false)
            if (isReported) {
                return
            }
            val extras: MutableMap<String, Any> = HashMap()
            extras["sdk_ver"] = "0.1.9"
            extras["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, extras)
            SpUtils.instance.putBoolean(SpUtils.IS_INIT_REPORTED, true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            // No once-only guard here: every call sends one event.
            val extras: MutableMap<String, Any> = HashMap()
            extras["type"] = type
            extras["msg"] = msg
            extras["sdk_ver"] = "0.1.9"
            extras["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(hook_io_thread_msg, extras)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val extras: MutableMap<String, Any> = HashMap()
            extras["type"] = type
            extras["msg"] = msg
            extras["sdk_ver"] = "0.1.9"
            extras["model"] = "${SafeCollector.getModel()}"
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, extras)
        }

    }
}
