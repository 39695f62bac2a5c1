/*
 * Sends crash-monitor events to Omega, gated by a per-mille sample rate read from an Apollo toggle
 * on first use. Callers pass one key/message pair, and report adds the device model and wall-clock
 * time before tracking the event, only when the sampler accepts the call.
 */
package com.didi.flp.v2.metrics;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.util.HashMap;

public class CrashMonitorReporter {
    private static final String CONTROL_KEY = "loc_crash_monitor_omega_upload_control";
    private static final String SAMPLE_KEY = "sample";

    private static final String EVENT_NAME = "pub_loc_crash_monitor_bt";

    public static final String ESKF_WORK_THREAD = "eskf_work_thread";
    public static final String V3_WORK_THREAD = "flp_v3_work_thread";
    public static final String INTERNAL_THREAD = "flp_internal_thread";

    private static int cachedSampleRate = -1;

    private static final int UNSET = -1;
    private static final int ZERO = 0;

    // The sample rate is read once from Apollo and cached
    private static boolean shouldReport() {
        // On first use, an allowed toggle supplies the experiment's "sample" param (default 0) and
        // a disallowed one yields 0. Any value other than -1 is kept, so later calls skip Apollo.
        if (UNSET == cachedSampleRate) {
            IToggle apolloToggle = Apollo.getToggle("loc_crash_monitor_omega_upload_control");
            if (apolloToggle.allow()) {
                cachedSampleRate = apolloToggle
                        .getExperiment()
                        .getParam(SAMPLE_KEY, ZERO);
            } else {
                cachedSampleRate = 0;
            }
        }
        if (cachedSampleRate == 0 || UNSET == cachedSampleRate) {
            return false;
        }

        // The rate is per mille, so 50 passes about 5% of calls and 1000 or more passes every
        // call.
        return Sampler.isSampled(cachedSampleRate);
    }

    /**
     * Synchronized, so the lazy read of the cached rate and the sampling happen under one lock for
     * all callers.
     */
    public static synchronized void report(String key, String errorMsg) {
        if (shouldReport()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(key, errorMsg);
            params.put("device_model", DeviceInfo.getModel());
            params.put("sys_time_stamp_ms", System.currentTimeMillis());
            OmegaSDK.trackEvent(EVENT_NAME, params);
        }
    }
}
