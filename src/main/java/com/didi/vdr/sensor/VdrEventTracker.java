/*
 * Sends VDR SDK telemetry to Omega, dropping events at random by a per-event percentage taken from
 * VdrConfig. trackInitResult builds an Event with the result code, optional message and exception
 * text, and, when a Context is given, the device sensor types split into common and private lists;
 * the other public track methods hand a name and attribute map straight to sampling. One shared
 * Random drives both percentage and per-mille sampling.
 */
package com.didi.vdr.sensor;

import android.content.Context;
import android.text.TextUtils;

import com.didi.vdr.SensorHelper;
import com.didi.vdr.VdrConfig;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class VdrEventTracker {

    /**
     * Shared by both sampling methods and created once when the class loads.
     */
    private static final Random random = new Random();

    public static void trackInitResult(Context context, int result, String msg, Throwable e) {
        Event event = new Event("vdrsdk_init_result");
        event.putAttr("result", result);
        if (!TextUtils.isEmpty(msg)) {
            event.putAttr("msg", msg);
        }
        if (e != null) {
            event.putAttr("e", e.getMessage());
        }
        if (context != null) {
            // Map of sensor type to name; both formatters read this same map.
            Map<Integer, String> sensorNames = SensorHelper.getSensorList(context);
            event.putAttr("sensor_common", formatCommonSensors(sensorNames));
            event.putAttr("sensor_private", formatPrivateSensors(sensorNames));
        }
        trackEventWithSampling(event);
    }

    public static void trackGpsBearing(Map<String, String> attrs) {
        trackWithSampling("vdr_change_gps_bearing", attrs);
    }

    public static void trackInvalidLoc(HashMap<String, String> attrs) {
        trackWithSampling("vdrsdk_filter_invalid_loc", attrs);
    }

    public static void trackModelFileError(Map<String, Integer> attr) {
        trackWithSampling("get_tcn_model_file_err", attr);
    }

    /**
     * 百分比采样
     */
    private static boolean shouldSample(int scale) {
        // Passes with probability scale/100: nextInt(100) yields 0..99, so scale 30 passes for 30
        // of 100 values; 100 and above always pass, 0 and below never do.
        if (scale >= 100) {
            return true;
        }

        if (scale <= 0) {
            return false;
        }

        return random.nextInt(100) < scale;
    }

    /**
     * 千分位采样
     */
    public static boolean shouldSampleByMille(int scale) {
        // Same scheme per thousand: scale 5 passes when nextInt(1000) is 0..4, about 0.5% of
        // calls; no method in this class calls it.
        if (scale >= 1000) {
            return true;
        }

        if (scale <= 0) {
            return false;
        }

        return random.nextInt(1000) < scale;
    }

    private static void trackWithSampling(String eventName, Map attrs) {
        // The configured rate is narrowed to int before being used as a percentage.
        int sampleRate = (int) VdrConfig.getSampleRate(eventName);
        if (!shouldSample(sampleRate)) {
            return;
        }
        // A null map sends the event name with no attributes.
        if (attrs == null) {
            OmegaSDK.trackEvent(eventName);
        } else {
            OmegaSDK.trackEvent(eventName, attrs);
        }
    }

    private static void trackEventWithSampling(Event event) {
        if (event == null) {
            return;
        }
        // The rate is looked up by the Event's id, which trackInitResult sets to
        // vdrsdk_init_result.
        int sampleRate = (int) VdrConfig.getSampleRate(event.getEventId());
        if (!shouldSample(sampleRate)) {
            return;
        }

        OmegaSDK.trackEvent(event);
    }

    // 传感器类型 65536 以下为通用传感器
    private static String formatCommonSensors(Map<Integer, String> sensors) {
        StringBuilder sb = new StringBuilder();
        if (sensors != null && sensors.size() > 0) {
            for (Map.Entry<Integer, String> entry : sensors.entrySet()) {
                int type = entry.getKey();
                // Types below 65536 are joined without names, e.g. types 1 and 4 give "1;4;", in
                // the map's iteration order.
                if (type < 65536) {
                    sb.append(type).append(";");
                }
            }
        }
        // Empty when the map is null, empty or holds no type below 65536.
        return sb.toString();
    }

    // 传感器类型 65536 及以上为私有传感器
    private static String formatPrivateSensors(Map<Integer, String> sensors) {
        StringBuilder sb = new StringBuilder();
        if (sensors != null && sensors.size() > 0) {
            for (Map.Entry<Integer, String> entry : sensors.entrySet()) {
                int type = entry.getKey();
                String name = entry.getValue();
                // Private types keep their names, e.g. type 65537 named N gives "65537,N;".
                if (type >= 65536) {
                    sb.append(type).append(",").append(name).append(";");
                }
            }
        }
        return sb.toString();
    }
}
