package com.facebook.react.touch

import android.graphics.Rect

/**
 * This interface allows the [ViewGroup] to provide a [Rect] that is used to offset touches in [ReactViewGroup]
 */
interface ReactHitSlopView {

    /**
     * Returns a [Rect] for which touches will effectively be shifted by, if passed to this [View]
     *
     * @return offset [Rect]
     */
    val hitSlopRect: Rect?
}
