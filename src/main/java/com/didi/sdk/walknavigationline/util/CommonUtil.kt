/*
 * Converts points from the outer map model's LatLng into the common LatLng, one at a time or as a
 * list, and the list version passes each point through the single-point converter.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

/**
 * @Description 通用工具类
 */
class CommonUtil {

    companion object {
        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Returns a new list in input order, and an empty input gives an empty list.
         */
        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val list = ArrayList<LatLng>()
            for (latLng in latLngs) {
                list.add(convertToCommonLatLng(latLng))
            }
            return list
        }
    }
}
