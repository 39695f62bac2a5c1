// Stand-in for the fusion engine's native callback bridge (a native library that cannot be had here): it keeps
// the listener the code registers and hands it each fix the engine puts out through onFuseLocation.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    @Volatile
    private var listener: ((DLocation?) -> Unit)? = null

    fun setFuseLocNativeListener(listener: (DLocation?) -> Unit) {
        this.listener = listener
    }

    /** The engine's output: a fused fix reaches the registered listener while the engine is started. */
    @JvmStatic
    fun onFuseLocation(location: DLocation?) {
        if (JniUtils.isStarted) listener?.invoke(location)
    }
}
