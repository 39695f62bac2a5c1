package com.didi.sdk.tools.utils.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** Hands accessibility calls to the wrapped delegate, but refuses accessibility focus, so the view is no anchor. */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS && delegate.performAccessibilityAction(host, action, args)
}
