package com.didi.vdr;

import java.util.HashMap;
import java.util.Map;

/** The VDR SDK's settings; all off (rate 0) until the host sets them. */
public class VdrConfig {
    public static boolean isMinSystem;
    public static boolean locReceiveOmegaEnabled;
    public static boolean eskfVersion;
    public static boolean sensorTrackEnabled;
    /** Percent of each event to send, by event name. */
    public static final Map<String, Float> sampleRates = new HashMap<>();

    public static boolean isLocReceiveOmegaEnabled() {
        return locReceiveOmegaEnabled;
    }

    public static boolean isEskfVersion() {
        return eskfVersion;
    }

    public static boolean isSensorTrackEnabled() {
        return sensorTrackEnabled;
    }

    public static float getSampleRate(String eventName) {
        Float rate = sampleRates.get(eventName);
        return rate == null ? 0 : rate;
    }
}
