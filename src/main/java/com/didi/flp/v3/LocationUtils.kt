/*
 * Makes a new Location copied from the given one.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

fun cloneLocation(location: Location?) : Location? {
    var newLocation: Location ? = null
    // At API 25 or lower, a failed copy is logged and null is returned; above that the exception
    // propagates to the caller.
    if (Build.VERSION.SDK_INT <= 25){
        try {
            newLocation = Location(location)
        }catch (e: Exception){
            LogHelper.log("cloneLocation fail:${e.message}")
        }
    }else{
        newLocation = Location(location)
    }
    return newLocation
}
