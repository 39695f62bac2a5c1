/*
 * Entry point of the image-loading wrapper. The with overloads each start a new
 * GlideWrapperBuilder from some Android context holder. The internal into, preload, pause and
 * resume calls hand the finished builders to a single provider. That provider is found through the
 * service loader when the object is first used.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.ServiceProvider
import kotlin.jvm.JvmStatic

object GlideWrapper {

    /**
     * Stays unassigned if the service loader finds no provider, and then every delegating call
     * below throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    /**
     * Runs once, on first access to the object, so the provider lookup happens lazily and is not
     * repeated.
     */
    init {
        initProvider()
    }

    // Every loaded provider is assigned in turn, so the last one found is used.
    private fun initProvider() {
        for (t in ServiceProvider.load(GlideWrapperProvider::class.java)) {
            sBaseProvider = t
        }
    }

    /**
     * Each call returns a fresh builder, so no request state is shared between callers.
     */
    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder = GlideWrapperBuilder().with(context)

    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder = GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder = GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(xFragment: Fragment): GlideWrapperBuilder = GlideWrapperBuilder().with(xFragment)

    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder = GlideWrapperBuilder().with(fragment)

    @JvmStatic
    fun with(view: View): GlideWrapperBuilder = GlideWrapperBuilder().with(view)

    /**
     * Internal, so only the builders in this module reach the provider. The provider decides how
     * the request is run.
     */
    internal fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) =
        sBaseProvider.into(builder, imageView)

    internal fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) =
        sBaseProvider.into(builder, targetWrapper)

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) =
        sBaseProvider.preload(builder)

    internal fun pauseRequests(builder: GlideWrapperBuilder) = sBaseProvider.pauseRequests(builder)

    internal fun resumeRequests(builder: GlideWrapperBuilder) = sBaseProvider.resumeRequests(builder)

}
