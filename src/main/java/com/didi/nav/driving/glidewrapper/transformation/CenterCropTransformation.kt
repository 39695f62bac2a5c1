package com.didi.nav.driving.glidewrapper.transformation

/**
 * 居中裁剪
 */
class CenterCropTransformation : BitmapTransformationWrapper() {

    /**
     * Wrapper type 0 is unrelated to TransformStrategy.CENTER_CROP, which is 1.
     */
    init {
        // transformation type used by the wrapper: 0 for center crop
        setType(0)
    }
}
