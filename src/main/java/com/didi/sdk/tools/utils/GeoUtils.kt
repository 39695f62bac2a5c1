package com.didi.sdk.tools.utils

import android.location.Location

object GeoUtils {

    /** The distance in metres between two points given as latitude and longitude. */
    @JvmStatic
    fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, result)
        return result[0].toDouble()
    }
}
