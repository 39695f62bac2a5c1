/*
 * Registers IMU and GNSS listeners, and turns location, route, order and device inputs into task
 * objects posted to the EskfWorkThreadDispatcher. Each listener is created lazily on first use and
 * then reused, so a stop call removes the same instance that start added. Most setters only wrap
 * and post; updateGps rewrites coordinates first, setRGData and updateRouteIds also update
 * VDRManager directly, and setDidiWifiLocation can drop its input.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLogger
import com.didi.vdr.VDRManager
import com.didi.vdr.VDRSensorManager
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.geo.util.CoordinateConverter

object LocationDataCenter {



    /**
     * One listener per kind lives as long as this object, and calling a stop method first still
     * creates the listener just to remove it.
     */
    private val mVDRSensorListenerDelegate = lazy(mVDRSensorListenerFactory)
    private val mVDRSensorListenerV3Delegate = lazy(mVDRSensorListenerV3Factory)
    private val gnssMeasurementsListenerDelegate = lazy { GnssListener() }

    private val mVDRSensorListener by mVDRSensorListenerDelegate
    private val mVDRSensorListenerV3 by mVDRSensorListenerV3Delegate
    private val gnssMeasurementsListener by gnssMeasurementsListenerDelegate

    /**
     * Returns false instead of throwing when registration fails with any Throwable, but the
     * matching stop method has no such guard.
     */
    fun startIMUListener(): Boolean {
        return try {
            VDRSensorManager.getInstance().addIMUListener(mVDRSensorListener)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun stopIMUListener() {
        VDRSensorManager.getInstance().removeIMUListener(mVDRSensorListener)
    }

    fun startIMUListenerV3(): Boolean {
        return try {
            VDRSensorManagerV3.getInstance().addIMUListener(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun stopIMUListenerV3() {
        VDRSensorManagerV3.getInstance().removeIMUListener(mVDRSensorListenerV3)
    }

    fun startGNSSListener() {
        // The flag is read on every call, so a stop only removes the listener if the flag is still
        // set at that moment.
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance().addGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.log("addGnssMeasurementsListener")
        }
    }

    fun stopGNSSListener() {
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.log("removeGnssMeasurementsListener")
        }
    }

    fun updateGps(location: Location) {
        // Convert the coordinates unless the config says to skip it
        if (!ApolloProxy.getInstance().getFlpConfig().skipCoordinateConversion) {
            // Altitude is passed in but only longitude and latitude are written back, and the
            // caller's Location is changed in place before it is posted.
            val ds = CoordinateConverter.convert(location.longitude, location.latitude, location.altitude)
            location.longitude = ds[0]
            location.latitude = ds[1]
        }
        EskfWorkThreadDispatcher.getInstance().post(GpsTask(location))
    }

    fun setNaviStopInfo(flag: Int) {
        EskfWorkThreadDispatcher.getInstance().post(NaviStopTask(flag))
    }


    fun setRGData(data: ByteArray) {
        EskfWorkThreadDispatcher.getInstance().post(RGDataTask(data))
        // VDRManager gets the bytes at once, with an empty route array and route ID -1, while the
        // posted task runs later.
        VDRManager.getInstance().updateRGData(data, longArrayOf(), -1)
    }

    fun updateRouteIds(allRouteID: LongArray, currentRouteID: Long) {
        EskfWorkThreadDispatcher.getInstance().post(RouteIdsTask(allRouteID, currentRouteID))
        // Mirrors setRGData: the route IDs go to VDRManager with an empty byte array.
        VDRManager.getInstance().updateRGData(byteArrayOf(), allRouteID, currentRouteID)
    }

    fun setOrderStageInfo(orderStage: Int) {
        EskfWorkThreadDispatcher.getInstance().post(OrderStageTask(orderStage))
    }

    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the wifi navigation switch is off, the location is logged and discarded and never
        // queued.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            FlpLogger.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        EskfWorkThreadDispatcher.getInstance().post(WifiLocationTask(didiWifiLocation))
    }

    fun setOrderIdInfo(orderStartFlag: Int, orderId: String) {
        EskfWorkThreadDispatcher.getInstance().post(OrderIdTask(orderStartFlag, orderId))
    }

    fun setDeviceModel() {
        EskfWorkThreadDispatcher.getInstance().post(DeviceModelTask())
    }
}
