package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.Spi

/**
 * Glide 包装器提供者接口
 *
 */
@Spi
interface GlideWrapperProvider {

    /**
     * 恢复请求
     *
     * @param glideWrapperBuilder GlideWrapperBuilder
     */
    fun resumeRequests(glideWrapperBuilder: GlideWrapperBuilder)

    /**
     * 暂停请求
     *
     * @param glideWrapperBuilder GlideWrapperBuilder
     */
    fun pauseRequests(glideWrapperBuilder: GlideWrapperBuilder)

    /**
     * 预加载
     *
     * @param requestBuilder RequestWrapperBuilder<R>
     */
    fun<R> preload(requestBuilder: RequestWrapperBuilder<R>): Unit

    /**
     * Into
     *
     * @param requestBuilder RequestWrapperBuilder<R>
     * @param view ImageView
     */
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, view: ImageView): Unit

    /**
     * Into
     *
     * @param requestBuilder RequestWrapperBuilder<R>
     * @param target TargetWrapper<R>
     */
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, target: TargetWrapper<R>): Unit

}
