/*
 * Defines the location-plugin contract. Each lifecycle and listener method defaults to only
 * logging its name, prefixed with the implementing class's ServiceProvider alias. Implementations
 * override the methods they actually support. Plugins are obtained through the SPI ServiceLoader
 * by alias, and getDLocationPlugin falls back to the provider registered under ALIAS_DEFAULT when
 * the requested alias loads nothing.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * 定位插件接口
 */
interface DLocationPlugin {

    /**
     * Read by reflection from the concrete class on every access. It is null when that class lacks
     * the annotation, and the log lines then print "null" as the alias.
     */
    val serviceProvider: ServiceProvider? get() = javaClass.getAnnotation(ServiceProvider::class.java)

    /**
     * 开始定位
     */
    fun start() {
        LogHelper.log("${serviceProvider?.alias} start")
    }

    /**
     * 停止定位
     */
    fun stop() {
        LogHelper.log("${serviceProvider?.alias} stop")
    }

    /**
     * 重新开始定位
     */
    fun reStart() {
        LogHelper.log("${serviceProvider?.alias} reStart")
    }

    /**
     * 销毁插件
     */
    fun destroy() {
        LogHelper.log("${serviceProvider?.alias} destroy")
    }

    /**
     * 设置定位回调
     */
    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    /**
     * 清除某个定位回调
     */
    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }

    companion object {
        const val ALIAS_DEFAULT = "alias_default"

        const val ALIAS_GPS = "alias_gps"

        const val ALIAS_NLP = "alias_nlp"

        const val ALIAS_DIDI_VDR = "alias_didi_vdr"

        const val ALIAS_DIDI_FLP = "alias_didi_flp"

        const val ALIAS_DIDI_RTK = "alias_didi_rtk"

        const val ALIAS_DIDI_BD = "alias_didi_bd"

        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        /**
         * 获取指定别名的定位插件，找不到时返回默认插件
         */
        @Alias(
            ALIAS_DEFAULT,
            ALIAS_GPS,
            ALIAS_NLP,
            ALIAS_DIDI_VDR,
            ALIAS_DIDI_FLP,
            ALIAS_DIDI_RTK,
            ALIAS_DIDI_BD,
            ALIAS_DIDI_WIFI
        )
        /**
         * An unregistered alias makes the first get() return null, which triggers a second lookup
         * under ALIAS_DEFAULT.
         */
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            return ServiceLoader.load(
                DLocationPlugin::class.java, alias
            ).get() ?: ServiceLoader.load(
                DLocationPlugin::class.java, ALIAS_DEFAULT
            ).get()
        }

        /**
         * Runtime retention lets the listed alias values be read by reflection.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(vararg val values: String)
    }
}
