package com.didi.sdk.business.api

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener

/** The driver's last location, as the location plugin started by DriverApplication reports it. */
class LocationInfo private constructor() : DLocationListener {
    @Volatile
    private var lastLocation: DLocation? = null

    /** The city the driver is in; the server's city id, empty until one is known. */
    @Volatile
    var cityId: String = ""

    val lat: Double get() = lastLocation?.latitude ?: 0.0

    val lng: Double get() = lastLocation?.longitude ?: 0.0

    fun getLastLocation(): DLocation? = lastLocation

    override fun onLocationChanged(location: DLocation?) {
        if (location != null) lastLocation = location
    }

    override fun onLocationError(error: DLocationError?) {
    }

    companion object {
        private val instance = LocationInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
