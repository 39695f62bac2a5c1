/*
 * Tracks how locations arrive from the algorithm layer. Each onLocation call counts a fix and
 * records any gap of at least 1.5 s since the previous fix. Once 900 s of location time have
 * passed since the last upload, it optionally sends the count and gaps to Omega and starts a new
 * window. The first call only anchors the upload clock. All state is static and shared; resetTimes
 * and resetCounters restart the timing and the counters separately.
 */
package com.didi.flp.v2.metrics;

import com.didi.flp.utils.FlpLogger;
import com.didi.flp.v2.FlpState;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.util.HashMap;

/**
 * 位置数据接收层状态上报，采用统计一段时间出现的延迟数据
 */
public class LocRecAlgoReporter {

    /**
     * 延迟阈值
     */
    public static final long DELAY_THRESHOLD_MS = 1500;
    /**
     * 上一次定位
     */
    public static long lastLocTs;
    /**
     * 定位数
     */
    public static int locCount;
    /**
     * 延迟说明
     */
    public static HashMap<Long, Long> delayInfo = new HashMap<Long, Long>();
    /**
     * 上次上传时间
     */
    public static long lastUploadTs;
    /**
     * omega数据上传间隔
     */
    public static final long UPLOAD_INTERVAL_MS = 900 * 1000;

    public static final String EVENT_NAME = "pub_loc_receive_from_algo_bt";

    public static void resetTimes() {
        lastUploadTs = 0;
        lastLocTs = 0;
    }

    public static void resetCounters() {
        locCount = 0;
        delayInfo.clear();
    }

    public static void onLocation(DidiVDRLocation location) {
        ++locCount;
        // lastLocTs of 0 means no previous fix, so no gap is recorded for the first one. Gaps are
        // keyed by the earlier timestamp: fixes at 10000 and 12000 store 10000 -> 2000.
        long delay = location.ts - lastLocTs;
        if (lastLocTs > 0 && delay >= DELAY_THRESHOLD_MS) {
            delayInfo.put(lastLocTs, delay);
        }
        lastLocTs = location.ts;
        // A lastUploadTs of 0 means the window has not started, so this fix anchors it instead of
        // uploading.
        if (lastUploadTs != 0) {
            if (location.ts - lastUploadTs >= UPLOAD_INTERVAL_MS) {
                if (VdrConfig.isLocReceiveOmegaEnabled()) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("loc_total_count", locCount);
                    if (!delayInfo.isEmpty()) {
                        // Present only when gaps were recorded; the value is the map's toString
                        // text, not a JSON array.
                        data.put("delay_info_array", delayInfo.toString());
                    }

                    data.put("device_model", DeviceInfo.getModel());
                    data.put("order_id", FlpState.orderId);
                    data.put("driver_state", FlpState.driverState);
                    data.put("is_back_ground", DeviceInfo.isBackground());

                    OmegaSDK.trackEvent(EVENT_NAME, data);
                }
                // The window restarts even when the Omega switch is off, so counts and gaps are
                // never carried into the next window.
                lastUploadTs = location.ts;
                resetCounters();
            }
        } else {
            FlpLogger.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            lastUploadTs = location.ts;
        }
    }
}
