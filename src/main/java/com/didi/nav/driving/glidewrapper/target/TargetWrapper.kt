package com.didi.nav.driving.glidewrapper.target

import android.graphics.drawable.Drawable

/** The image-load callbacks, free of the loader's own target type. */
interface TargetWrapper<T> {
    fun onLoadStarted(placeholder: Drawable?)

    fun onResourceReady(resource: T)

    fun onLoadCleared(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onStart()

    fun onStop()

    fun onDestroy()
}
