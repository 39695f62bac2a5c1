/*
 * Checks a DLocation in two ways: isNaNError flags any NaN field, and locCorrect rejects the point
 * (0,0) and out-of-range coordinates.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError() = latitude.isNaN() || longitude.isNaN()
        || accuracy.isNaN() || bearing.isNaN() || speed.isNaN()

fun DLocation.locCorrect(): Boolean {
    val lng = longitude
    val lat = latitude
    if (lng == .0 && lat == .0) return false
    // The bounds are inclusive, so latitude 90 passes. A NaN coordinate also passes, because every
    // comparison with NaN is false.
    return when {
        lng > 180 -> false
        lat > 90 -> false
        lng < -180 -> false
        lat < -90 -> false
        else -> true
    }
}
