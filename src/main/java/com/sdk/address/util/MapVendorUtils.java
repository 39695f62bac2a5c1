/*
 * Helpers keyed on the map vendor: a short vendor name, the coordinate type, bottom padding for
 * the map view, and the meter distance between two points.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtils {

    public static String getVendorName(MapVendor vendorType) {
        String name = "";
        // vendorType must be non-null, since a switch on a null enum throws. Vendors without a
        // case get "".
        switch (vendorType) {
            case GOOGLE:
                name = "gmap";
                break;
            case DIDI:
                name = "dmap";
                break;
            case TENCENT:
                name = "tmap";
                break;
            case AMAP:
                name = "amap";
                break;
            default:
        }
        return name;
    }


    public static String getCoordinateType(MapVendor vendor) {
        String type = "gcj02";
        if (vendor == MapVendor.GOOGLE) {
            type = "wgs84";
        }

        return type;
    }

    /**
     * 获取地图边距
     */
    public static Padding getMapPadding(Context context) {
        if (context == null) {
            // Without a context the bottom padding is a fixed 200. Otherwise it is 22% of the
            // screen height cast to int, so a 2000 px screen gives 440.
            return new Padding(0, 0, 0, 200);
        }
        return new Padding(0, 0, 0, (int) (SystemUtil.getScreenHeight() * 0.22));
    }



    /** 两点之间的距离 */
    public static double getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        // Distance in meters, widened from the float that Location.distanceBetween writes.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }



}
