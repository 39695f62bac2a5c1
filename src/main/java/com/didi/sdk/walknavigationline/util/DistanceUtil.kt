/*
 * Computes the great-circle distance in metres between two points with the haversine formula on a
 * sphere of radius 6371 km. One overload takes DoubleGeo and the other takes the common LatLng.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * @Description 距离计算方法
 */
object DistanceUtil {
    private fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180.0
    }

    /**
     * 计算点位距离,单位：m
     *
     * @param point1 起点
     * @param point2 终点
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        // A null on either side returns 0.0 instead of throwing, so a missing point reads the same
        // as two identical points.
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val earthRadius = 6371.0
        // Each coordinate is rounded through Float before the trigonometry, so the result carries
        // only Float precision in latitude and longitude.
        val difLat = toRadians(point2.lat.toFloat().toDouble() - point1.lat.toFloat())
        val difLng = toRadians(point2.lng.toFloat().toDouble() - point1.lng.toFloat())
        val radLat1 = toRadians(point1.lat.toFloat().toDouble())
        val radLat2 = toRadians(point2.lat.toFloat().toDouble())
        // Haversine
        val a = sin(difLat / 2) * sin(difLat / 2) + sin(difLng / 2) * sin(difLng / 2) * cos(radLat1) * cos(radLat2)
        // atan2 gives the central angle in radians, multiplying by 6371 gives km, and multiplying
        // by 1000 gives metres. For example, points one degree of latitude apart give about 111195
        // m.
        return 2 * atan2(sqrt(a), sqrt(1 - a)) * earthRadius * 1000
    }

    /**
     * Uses the same haversine steps as the DoubleGeo overload but works on the full Double
     * coordinates, with no Float rounding.
     */
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val earthRadius = 6371.0
        val difLat = toRadians(point2.latitude - point1.latitude)
        val difLng = toRadians(point2.longitude - point1.longitude)
        val radLat1 = toRadians(point1.latitude)
        val radLat2 = toRadians(point2.latitude)
        // Haversine
        val a = sin(difLat / 2) * sin(difLat / 2) + sin(difLng / 2) * sin(difLng / 2) * cos(radLat1) * cos(radLat2)
        return 2 * atan2(sqrt(a), sqrt(1 - a)) * earthRadius * 1000
    }
}
