/*
 * Turns accessibility off for chosen views: a config built from a Builder lambda lists them, and
 * configAccessibility marks each one unimportant for accessibility and replaces its delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

object AccessibilityHelper {

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        if (config.disabledViews.isEmpty()) {
            return
        }
        config.disabledViews.forEach {
            disabledViewAccessibility(it)
        }
    }

    private fun disabledViewAccessibility(view: View) {
        // 禁止View作为锚点
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    class AccessibilityConfig private constructor(
        val disabledViews: List<View>
    ) {

        class Builder {

            var disabledViews: List<View> = emptyList()

            fun build(): AccessibilityConfig {
                return AccessibilityConfig(
                    disabledViews = disabledViews
                )
            }

        }

        companion object {
            /**
             * Runs the block on a fresh Builder, so a view list left unset yields an empty config,
             * which configAccessibility ignores.
             */
            fun build(block: Builder.() -> Unit): AccessibilityConfig {
                val builder = Builder()
                builder.block()
                return builder.build()
            }
        }

    }

}
