package com.didi.vdr;

/** Receives the raw GNSS measurements, serialised as text. */
public interface GNSSMeasurementsListener {
    void onGnssMeasurementsReceived(String eventArgs);
}
