/*
 * Reads remote toggles from Apollo and decides whether each hook feature may run on this device,
 * judged by the value from SafeCollector.getModel(). Each method first checks a toggle's allow()
 * switch, then reads a comma-separated model list from that toggle's config. Two methods treat the
 * list as a black list and one treats it as a white list. The methods share no state, so they can
 * be called in any order.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.security.safecollector.SafeCollector

class ApolloUtils {
    companion object {


        @JvmStatic
        fun getIsAllowCheck(): Boolean {
            // The second argument is passed with the toggle name; the result used here comes only
            // from allow() and config().
            val toggle =
                Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK, false)
            if (!toggle.allow()) {
                // 总开关
                return false;
            }

            // An empty or absent black list means no model is excluded, so any model passes once
            // the switch is on.
            val blackModelString = toggle.config().getValue(BLACK_MODELS, "");
            if (TextUtils.isEmpty(blackModelString)) {
                return true;
            }

            val model = SafeCollector.getModel()
            // Blank entries such as those from "A,,B" are skipped, and matching is exact after
            // trimming, so "a" does not match "A". For example, with "A, B" and model "B", the
            // result is false.
            val blackModels = blackModelString.split(",")
            for (blackModel in blackModels) {
                val trim = blackModel.trim()
                if (!TextUtils.isEmpty(trim)) {
                    if (TextUtils.equals(trim, model)) {
                        return false
                    }
                }
            }
            // Reached when no trimmed entry equals the model, including when getModel() gives
            // null, since TextUtils.equals with one null never matches a non-empty entry.
            return true;
        }

        @JvmStatic
        fun getThreadSuspendAbortHookAllow(): Boolean {
            val toggle =
                Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK, false)
            if (!toggle.allow()) {
                // 总开关
                return false;
            }

            // Same black-list rule as getIsAllowCheck, applied to the THREAD_SUSPEND_ABORT_HOOK
            // toggle's config.
            val blackModelString = toggle.config().getValue(BLACK_MODELS, "");
            if (TextUtils.isEmpty(blackModelString)) {
                return true;
            }

            val model = SafeCollector.getModel()
            val blackModels = blackModelString.split(",")
            for (blackModel in blackModels) {
                val trim = blackModel.trim()
                if (!TextUtils.isEmpty(trim)) {
                    if (TextUtils.equals(trim, model)) {
                        return false
                    }
                }
            }
            return true;
        }


        @JvmStatic
        fun getIsAllow(): Boolean {
            val toggle =
                Apollo.getToggle(HOOK_IO_THREAD_COUNT, false)
            if (!toggle.allow()) {
                // 总开关
                return false;
            }

            // Unlike the black-list methods, here a list restricts the feature, and an empty list
            // allows every model.
            val whiteModelString = toggle.config().getValue(WHITE_MODELS, "");
            if (TextUtils.isEmpty(whiteModelString)) {
                return true;
            }

            var model = SafeCollector.getModel()
            var whiteModels = whiteModelString.split(",")
            for (whiteModel in whiteModels) {
                val trim = whiteModel.trim()
                if (!TextUtils.isEmpty(trim)) {
                    if (TextUtils.equals(trim, model)) {
                        return true
                    }
                }
            }
            // A non-empty white list that has no entry equal to the model turns the feature off
            // even though the switch is on. For example, with "A,B" and model "C", the result is
            // false.
            return false;
        }

        private const val WHITE_MODELS = "white_models";
        private const val BLACK_MODELS = "black_models";
        private const val HOOK_IO_THREAD_COUNT = "hook_io_thread_count";
        private const val HOOK_IO_THREAD_COUNT_CHECK = "hook_io_thread_count_check";
        private const val THREAD_SUSPEND_ABORT_HOOK = "thread_suspend_abort_hook";

    }

}
