package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** Logs a fix with a reason, e.g. one the plugin drops. */
object LocationLogUtils {
    fun log(tag: String, location: DLocation) = FlpLogger.log(
        "[$tag] lat=${location.latitude}, lng=${location.longitude}, acc=${location.accuracy}, " +
            "bearing=${location.bearing}, speed=${location.speed}"
    )
}
