/*
 * Wraps a native fusion engine, logged as ESKF, as a location plugin. start and stop queue native
 * init, start and stop work onto EskfWorkThreadDispatcher, while isRunning changes at once on the
 * caller's thread. After start, native code hands each fused location to locationOutPutStrategy.
 * That method drops locations that are NaN or fail locCorrect, then passes the rest to location
 * listeners and to slope, low-confidence and GNSS-calibration callbacks read from the location's
 * extras. getInstance returns one instance held by the companion object, and every callback set is
 * copy-on-write.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationLogUtils
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.utils.locCorrect
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(alias = "alias_didi_vdr", service = DLocationPlugin::class)
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Holds the requested state, not whether native start has run yet, so a quick start then stop
     * queues both tasks even if the first is still pending.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }
    /**
     * Copy-on-write sets ignore a duplicate add and let dispatch iterate a snapshot while
     * callbacks are added or removed on other threads.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet() }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy { CopyOnWriteArraySet() }
    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy { CopyOnWriteArraySet() }
    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy { CopyOnWriteArraySet() }

    companion object {
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    override fun destroy() {
        super<DLocationPlugin>.destroy()
        // Clears the flag without queuing JniUtils.stopVDR, so a later start() passes its guard
        // and queues a fresh native init.
        isRunning.set(false)
    }

    override fun reStart() {
        // Both calls check isRunning: when stopped, stop() does nothing and start() begins, and
        // when running, a stop task is queued ahead of a start task.
        stop()
        start()
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        // Config values are read when the task runs, not when start() is called, and the native
        // listener is attached only after startVDR.
        EskfWorkThreadDispatcher.getInstance().execute {
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.log("ESKF start isMinSystem=${VdrConfig.isMinSystem}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(
                -2,
                false,
                VdrConfig.isMinSystem,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()
            // The ephemeris path is only handed over when a non-empty one was recorded.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            NativeUtils.setFuseLocNativeListener { location -> locationOutPutStrategy(location) }
        }
        // This is set before the queued task runs, so repeated start() calls return early even
        // while init is still pending.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        EskfWorkThreadDispatcher.getInstance().execute {
            LogHelper.log("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        // Also adding the listener to the local set is what lets locationOutPutStrategy deliver
        // fused results to it.
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    /**
     * 定位结果的输出策略
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // 检查NaN定位数据
        if (location != null  && location.isNaNError()) {
            // A rejected location is logged and dropped before any listener or callback sees it.
            LogHelper.log("[ESKF] --> DLocation isNaNError")
            LocationLogUtils.log("Nan", location)
            return
        }

        // 检查是否合法
        if (location != null && !location.locCorrect()) {
            LogHelper.log("[ESKF] --> DLocation locCorrect")
            LocationLogUtils.log("Correct", location)
            return
        }

        // 将定位结果回调出去
        mDLocationListenerList.forEach { listener ->
            location?.let { listener.onLocationChanged(it) }
        }

        // A null location passes both checks but produces no callbacks, since each loop needs
        // non-null data. slopeStatus 0 maps to TUNNEL_OUT and 1 to TUNNEL_IN, and other values
        // produce no call.
        mSlopeStatusCallBackList.forEach {
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                when (vdrInfo.slopeStatus) {
                    0 -> it.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    1 -> it.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    else -> {

                    }
                }
            }
        }

        // The mapping runs against declaration order: lowConfidenceStatus 1 yields onStatus(LOW)
        // and 0 yields HIGH. Any other value is ignored.
        mLowConfidenceStatusCallBackList.forEach {
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                when (vdrInfo.lowConfidenceStatus) {
                    0 -> it.onStatus(LowConfidenceStatusEnum.HIGH)
                    1 -> it.onStatus(LowConfidenceStatusEnum.LOW)
                    else -> {

                    }
                }
            }
        }

        mGnssCalResultCallBackCallBackList.forEach {
            // The extra is looked up by class name with a safe cast, so a missing entry or one of
            // another type skips the callback.
            val gnssCalExtra = location?.let { loc ->
                loc.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] as? DLocationExtraGNSSCalInfo
            }
            gnssCalExtra?.let { info ->
                it.onResult(info)
            }
        }
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        // Adds to a set rather than replacing, so several callbacks can be registered and
        // re-adding the same one has no effect.
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    /**
     * The ordinals here do not match the native codes, so the ordinal cannot be used to recover
     * the raw lowConfidenceStatus.
     */
    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }
}
