/*
 * Counts accelerometer and gyroscope events and reports them to Omega as interruption events,
 * comparing real counts with expected ones. Callers bump the counters through onAccEvent and
 * onGyroEvent, while checkInterval opens a window on its first call and, once 15 minutes have
 * passed, reports against fixed expected totals and starts a new window. reportInterruption
 * instead reports a partial window against a count derived from sampleRate and elapsed time, then
 * closes the window. All state is static, so every caller shares one set of counters.
 */
package com.didi.vdr.sensor;

import com.didi.vdr.VdrConfig;
import com.didi.vdr.VdrStatus;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.util.HashMap;

public class SensorInterruptionStats {
    /**
     * 15 minutes in milliseconds: 15 * 60 * 1000 = 900000.
     */
    public static final long INTERVAL_MS = 15 * 60 * 1000;
    public static final String EVENT_INTERRUPTION = "pub_sensor_interruption_bt";
    public static final String EVENT_REGISTER_FAILED = "pub_sensor_register_failed_bt";
    /**
     * Start of the current window in epoch milliseconds; 0 means no window is open, and both
     * report methods test for it.
     */
    public static long startTime;
    public static int accCount, gyroCount;

    /**
     * Fixed totals used only by checkInterval; 90000 equals sampleRate 100 times the 900 seconds
     * of INTERVAL_MS.
     */
    public static int accExpected = 90000;
    public static int gyroExpected = 90000;
    public static long sampleRate = 100;

    public static void reset() {
        accCount = 0;
        gyroCount = 0;
    }

    public static void onAccEvent() {
        accCount++;
    }

    public static void onGyroEvent() {
        gyroCount++;
    }

    public static void reportInterruption() {
        if (startTime == 0) {
            return;
        }

        // Expected samples for the elapsed time, e.g. 100 per second over 30000 ms gives 3000;
        // integer division truncates, so under 10 ms at 100 yields 0 and nothing is reported.
        long expected = sampleRate * (System.currentTimeMillis() - startTime) / 1000;
        if (expected <= 0) {
            return;
        }
        float accRatio = (float) accCount / (float) expected;
        float gyroRatio = (float) gyroCount / (float) expected;

        HashMap<String, Object> args = new HashMap<>();
        args.put("android_acc_real_expect", accCount + "," + expected);
        args.put("android_gyro_real_expect", gyroCount + "," + expected);
        args.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
        args.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));

        args.put("device_model", DeviceInfo.getModel());
        args.put("order_id", VdrStatus.orderId);
        args.put("driver_state", VdrStatus.driverState);
        args.put("is_back_ground", DeviceInfo.isBackground());

        OmegaSDK.trackEvent(EVENT_INTERRUPTION, args);
        // Closing the window makes the next checkInterval call open a new one at its own now.
        startTime = 0;
        reset();
    }

    public static void checkInterval(long now) {
        if (startTime == 0) {
            startTime = now;
            return;
        }

        if (now - startTime >= INTERVAL_MS) {

            float accRatio = (float) accCount / (float) accExpected;
            float gyroRatio = (float) gyroCount / (float) gyroExpected;

            HashMap<String, Object> args = new HashMap<>();
            args.put("android_acc_real_expect", accCount + "," + accExpected);
            args.put("android_gyro_real_expect", gyroCount + "," + gyroExpected);
            args.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
            args.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));

            args.put("device_model", DeviceInfo.getModel());
            args.put("order_id", VdrStatus.orderId);
            args.put("driver_state", VdrStatus.driverState);
            args.put("is_back_ground", DeviceInfo.isBackground());

            OmegaSDK.trackEvent(EVENT_INTERRUPTION, args);
            // The new window starts at now, not at startTime + INTERVAL_MS, so time past the
            // boundary is not carried into the next window.
            startTime = now;
            reset();
        }
    }

    /**
     * Unlike the two reports above, this sends only when VdrConfig enables sensor tracking.
     */
    public static void track(String name, HashMap<String, Object> args) {
        if (VdrConfig.isSensorTrackEnabled()) {
            OmegaSDK.trackEvent(name, args);
        }
    }
}
