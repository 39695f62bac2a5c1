/*
 * Receives a request's failure, as a wrapper exception, or its ready resource, and returns a
 * Boolean from each callback.
 */
package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestWrapperListener<R> {

    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean

}
