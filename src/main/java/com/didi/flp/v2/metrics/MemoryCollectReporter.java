/*
 * Samples system and app memory while an order is set and the driver state is 4, and sends each
 * sample to Omega. onGpsTimestamp is the entry point. collectAndUpload then tracks the order,
 * checks the timing config, enforces a minimum spacing between samples, and keeps collection
 * inside a window that opens after a start delay. refreshParams must have loaded the three timing
 * fields first, or nothing is collected. System figures are parsed from a meminfo text and app
 * heap figures come from MemoryInfoUtils; all are divided by 1024 twice (kB values once) and
 * rounded to two decimals.
 */
package com.didi.flp.v2.metrics;

import android.text.TextUtils;

import com.didi.flp.utils.FlpLogger;
import com.didi.flp.v2.FlpState;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.utils.MemoryInfoUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryCollectReporter {

    public static final String MEMORY_EVENT = "pub_loc_memory_collect_bt";
    private static final String CONTROL_KEY = "loc_memory_collect_upload_control";
    private static final String PARAMS_KEY = "loc_memory_collect_params_config";

    private static final String SAMPLE_KEY = "sample";
    private static final String SAMPLE_TIME_KEY = "sample_time";
    private static final String MAX_COLLECT_TIME_KEY = "max_collect_time";
    private static final String START_DELAY_KEY = "collect_start_delay_time";

    /**
     * Per-mille rate from the control toggle; -1 means it has not been read yet.
     */
    private static int cachedSampleRate = -1;

    /**
     * Timing config in ms. It stays -1 until refreshParams loads it, and any non-positive value
     * stops collection.
     */
    public static int sampleTimeMs = -1;
    public static int maxCollectMs = -1;
    public static int startDelayMs = -1;

    private static final int DEFAULT_VALUE = 0;
    private static final int UNSET = -1;
    public static String lastOrderId = "";
    /**
     * GPS time at which collection began for the current order; 0 means not started.
     */
    public static long collectStartTs;
    /**
     * GPS time of the last call that passed all gates, whether or not the sampling roll sent
     * anything.
     */
    public static long lastUploadTs;

    // The sample rate is read once from Apollo and cached
    private static boolean shouldSample() {
        // Loaded once, like the crash reporter: the toggle's "sample" param if allowed, else 0.
        // Any value other than -1 is reused.
        if (UNSET == cachedSampleRate) {
            IToggle apolloToggle = Apollo.getToggle("loc_memory_collect_upload_control");
            if (apolloToggle.allow()) {
                cachedSampleRate = apolloToggle
                        .getExperiment()
                        .getParam(SAMPLE_KEY, DEFAULT_VALUE);
            } else {
                cachedSampleRate = 0;
            }
        }
        if (cachedSampleRate == 0 || UNSET == cachedSampleRate) {
            return false;
        }

        return Sampler.isSampled(cachedSampleRate);
    }

    /**
     * Returns {sampleTime, maxCollect, startDelay} in this order, which refreshParams relies on.
     * Absent params default to 10 s, 3 min and 60 s, and a disallowed toggle returns null.
     */
    public static int[] loadCollectParams() {
        IToggle initToggle = Apollo.getToggle(PARAMS_KEY);
        if (initToggle.allow()) {
            return new int[]{
                    initToggle.getExperiment().getParam(SAMPLE_TIME_KEY, 10000),
                    initToggle.getExperiment().getParam(MAX_COLLECT_TIME_KEY, 3 * 60 * 1000),
                    initToggle.getExperiment().getParam(START_DELAY_KEY, 60000)
            };
        } else {
            return null;
        }
    }

    public static void refreshParams() {
        int[] collectParams = loadCollectParams();
        // A null result keeps the previous values, so while the toggle stays off the -1 defaults
        // keep blocking collection.
        if (collectParams != null) {
            sampleTimeMs = collectParams[0];
            maxCollectMs = collectParams[1];
            startDelayMs = collectParams[2];
            FlpLogger.log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:" + sampleTimeMs + "," + maxCollectMs + "," + startDelayMs);
        }
    }


    public static void collectAndUpload(long gpsTs) {
        // Without an order nothing happens, and the window anchor and the last order id are left
        // unchanged.
        if (TextUtils.isEmpty(FlpState.orderId)) {
            return;
        }

        // A first fix, or a change of order id, restarts the window at this fix.
        if (collectStartTs == 0 || !TextUtils.equals(FlpState.orderId, lastOrderId)) {
            collectStartTs = gpsTs;
        }
        lastOrderId = FlpState.orderId;

        if (sampleTimeMs <= 0 || maxCollectMs <= 0 || startDelayMs <= 0) {
            return;
        }
        // Spacing gate: with sampleTime 10000 and a last upload at 50000, a fix at 60000 is
        // rejected (the difference is not greater than 10000) and one at 60001 passes.
        if ((gpsTs - lastUploadTs) <= sampleTimeMs) {
            return;
        }
        // Window gate: with startDelay 60000 and maxCollect 180000, collection runs only strictly
        // between 60 s and 240 s after collectStartTs.
        if ((gpsTs - collectStartTs <= startDelayMs) || (gpsTs - collectStartTs >= maxCollectMs + startDelayMs)) {
            return;
        }

        // The sampling roll happens once per call that passed the gates. lastUploadTs is advanced
        // even when the roll fails, so the spacing gate applies either way.
        if (shouldSample()) {
            HashMap<String, Object> omegaData = new HashMap<>();

            String memoryInfoStr = MemoryInfoUtils.readMemInfo();
            //系统总内存
            double sysMemTotal = -1f;
            //系统可用内存
            double sysMemAvailable = -1f;
            //软件堆内存上限
            double appMemVmHeapLimit;
            //软件分配的堆内存
            double appMemTotalVmHeap;
            //软件剩余的堆内存
            double appMemFreeVmHeap;
            //软件使用的堆内存
            double appMemUsedVmHeap;
            //软件使用的Native堆内存最大
            double appMemNatiHeap;
            //软件使用的Native堆内存分配的
            double appMemNatiHeapAlloc;
            //软件使用的Native堆内存可用的
            double appMemNatiHeapFree;
            //软件使用的Native堆内存已经使用的
            double appMemNatiHeapUsed;
            if (!TextUtils.isEmpty(memoryInfoStr)) {
                // With alternation, each match fills only one group. Group 1 is MemTotal and group
                // 3 is MemAvailable; the other fields match but their values are not used.
                String pattern = "MemTotal:\\s+(\\d+) kB" +
                        "|MemFree:\\s+(\\d+) kB" +
                        "|MemAvailable:\\s+(\\d+) kB" +
                        "|Buffers:\\s+(\\d+) kB" +
                        "|Cached:\\s+(\\d+) kB";
                Pattern compiledPattern = Pattern.compile(pattern);
                if (compiledPattern != null) {
                    Matcher matcher = compiledPattern.matcher(memoryInfoStr);
                    if (matcher != null) {
                        // A field that never matches keeps -1, which converts to 0.0, not -1,
                        // because -1/1024*100 rounds to 0.
                        long memTotal = -1;
                        long memAvailable = -1;
                        // Later matches overwrite earlier ones, so the last occurrence of each
                        // field wins.
                        while (matcher.find()) {
                            if (matcher.group(1) != null) {
                                memTotal = Long.parseLong(matcher.group(1));
                            }
                            if (matcher.group(3) != null) {
                                memAvailable = Long.parseLong(matcher.group(3));
                            }
                        }
                        // kB to MB with two decimals: 3906250 kB gives 3814.697..., stored as
                        // 3814.7.
                        sysMemTotal = Math.round((double) memTotal / 1024 * 100.0) / 100.0;
                        sysMemAvailable = Math.round((double) memAvailable / 1024 * 100.0) / 100.0;
                    } else {
                        FlpLogger.log("MemoryInfoUtils::matcher is null");
                    }
                } else {
                    FlpLogger.log("MemoryInfoUtils::pattern is null");
                }
            }
            // Divided by 1024 twice and rounded to two decimals: 268435456 gives 256.0.
            appMemVmHeapLimit = Math.round(MemoryInfoUtils.getVmHeapLimit() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemTotalVmHeap = Math.round(MemoryInfoUtils.getTotalVmHeap() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemFreeVmHeap = Math.round(MemoryInfoUtils.getFreeVmHeap() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemUsedVmHeap = Math.round(MemoryInfoUtils.getUsedVmHeap() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemNatiHeap = Math.round(MemoryInfoUtils.getNativeHeapSize() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemNatiHeapAlloc = Math.round(MemoryInfoUtils.getNativeHeapAllocated() / 1024.0 / 1024.0 * 100.0) / 100.0;

            appMemNatiHeapFree = Math.round(MemoryInfoUtils.getNativeHeapFree() / 1024.0 / 1024.0 * 100.0) / 100.0;

            // Derived from the already rounded figures, so it can differ from the raw difference
            // by up to 0.01.
            appMemNatiHeapUsed = appMemNatiHeapAlloc - appMemNatiHeapFree;
            omegaData.put("ad_sys_mem_total", sysMemTotal);
            omegaData.put("ad_sys_mem_available", sysMemAvailable);
            omegaData.put("ad_app_mem_vm_heap_limit", appMemVmHeapLimit);
            omegaData.put("ad_app_mem_total_vm_heap", appMemTotalVmHeap);
            omegaData.put("ad_app_mem_free_vm_heap", appMemFreeVmHeap);
            omegaData.put("ad_app_mem_used_vm_heap", appMemUsedVmHeap);
            omegaData.put("ad_app_mem_nati_heap", appMemNatiHeap);
            omegaData.put("ad_app_mem_nati_heap_alloc", appMemNatiHeapAlloc);
            omegaData.put("ad_app_mem_nati_heap_free", appMemNatiHeapFree);
            omegaData.put("ad_app_mem_nati_heap_used", appMemNatiHeapUsed);
            omegaData.put("gps_time_stamps", gpsTs);

            omegaData.put("device_model", DeviceInfo.getModel());
            omegaData.put("driver_state", FlpState.driverState);
            if (FlpState.orderId != null) {
                omegaData.put("o_id", FlpState.orderId);
            }
            omegaData.put("is_back_ground", DeviceInfo.isBackground());
            omegaData.put("is_eskf_version", VdrConfig.isEskfVersion());
            FlpLogger.log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:"
                    + gpsTs
                    + "," + sysMemTotal
                    + "," + sysMemAvailable
                    + "," + appMemVmHeapLimit
                    + "," + appMemTotalVmHeap
                    + "," + appMemFreeVmHeap
                    + "," + appMemUsedVmHeap
                    + "," + appMemNatiHeapAlloc
                    + "," + appMemNatiHeap
                    + "," + appMemNatiHeapFree
                    + "," + appMemNatiHeapUsed
            );

            OmegaSDK.trackEvent(MemoryCollectReporter.MEMORY_EVENT, omegaData);
        }

        // Reached only after every gate passes, so the next sample comes more than sampleTimeMs
        // later.
        lastUploadTs = gpsTs;
    }

    /**
     * Non-positive timestamps are ignored. Outside driver state 4 the anchor is cleared, so
     * returning to state 4 reopens the window with a fresh start delay.
     */
    public static void onGpsTimestamp(long gpsTs) {
        if (gpsTs <= 0) {
            return;
        }
        if (FlpState.driverState == 4) {
            collectAndUpload(gpsTs);
        } else {
            collectStartTs = 0;
        }
    }
}
