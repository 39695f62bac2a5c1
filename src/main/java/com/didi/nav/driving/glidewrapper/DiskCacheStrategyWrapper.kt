/*
 * Int constants for choosing a disk caching mode on wrapper requests in place of Glide's strategy
 * type. The annotation is kept only in source, so it does not restrict values at runtime.
 */
package com.didi.nav.driving.glidewrapper

/**
 * instead of [com.bumptech.glide.load.engine.DiskCacheStrategy]
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@kotlin.annotation.MustBeDocumented
annotation class DiskCacheStrategyWrapper {

    companion object {
        const val RESOURCE: Int = 0
        const val NONE: Int = 1
        const val DATA: Int = 2
        const val DEFAULT: Int = 3
        const val AUTOMATIC: Int = 4
        const val ALL: Int = 5
    }
}
