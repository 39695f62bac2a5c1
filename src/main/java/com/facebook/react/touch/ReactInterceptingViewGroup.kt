package com.facebook.react.touch

/**
 * This is the interface for a component which gets callbacks when one of its children tries to
 * intercept a touch event
 */
interface ReactInterceptingViewGroup {
    /**
     * Set a listener to get notified of touch events intercepted by children.
     */
    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener)
}
