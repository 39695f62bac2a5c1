package com.didi.nav.driving.glidewrapper.transformation

/**
 * 圆角矩形变换
 *
 * @property radius Int
 */
class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {

    /**
     * Runs once per instance, during construction.
     */
    init {
        // transformation type used by the wrapper: 1 for rounded corners
        setType(1)
    }
}
