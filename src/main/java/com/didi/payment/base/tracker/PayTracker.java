/*
 * Static access point to one shared OmegaTracker, created the first time it is needed.
 */
package com.didi.payment.base.tracker;

public class PayTracker {

    static final String trackerName = "PayTracker";
    static final String baseName = "PayBase";

    private PayTracker() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static Tracker getTracker() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getTracker call, so the instance is created
     * once at that point.
     */
    private static class InstanceHolder {
        static OmegaTracker instance = new OmegaTracker();
    }
}
