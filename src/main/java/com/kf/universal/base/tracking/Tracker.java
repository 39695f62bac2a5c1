/*
 * Sends a named event to OmegaSDK, first merging order fields from the current pay params into its
 * parameter map when those params exist.
 */
package com.kf.universal.base.tracking;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        UniversalPayParams payParams = ParamsHolder.Companion.getPayParams();
        // Without pay params the map, even null, goes out untouched; with them the caller's map is
        // filled in place, so it must accept put and loses any values under these five keys.
        if (payParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(TrackingKeys.ParamKeys.businessId, payParams.bid);
            params.put(TrackingKeys.ParamKeys.orderId, payParams.oid);
            params.put(TrackingKeys.ParamKeys.orderStatus, payParams.orderStatus);
            params.put(TrackingKeys.ParamKeys.carLevel, payParams.carLevel);
            // prepaid orders always report source 1
            params.put(TrackingKeys.ParamKeys.source, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventName, params);
    }
}
