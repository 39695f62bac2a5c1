/*
 * Forwards Glide's CustomTarget load and lifecycle callbacks to a TargetWrapper, so code using the
 * wrapper layer gets Glide's events without handling Glide types. When the wrapper is null, each
 * override only does its superclass work, if any.
 */
package com.didi.nav.driving.glide4x.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.target.TargetWrapper

class CustomTargetAdapter<T>(
    private val targetWrapper: TargetWrapper<T>?,
    width: Int, height: Int
) : CustomTarget<T>(width, height) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    /**
     * The Glide transition is dropped: only the resource reaches the wrapper, and no superclass
     * call is made.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        targetWrapper?.onResourceReady(resource)
    }

    /**
     * No superclass call is made here, unlike the other callbacks.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

}
