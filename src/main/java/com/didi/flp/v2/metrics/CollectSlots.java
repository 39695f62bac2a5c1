/*
 * Holds shared static collection state: a four-entry counter array, an on/off flag, a timestamp
 * and a fixed fifteen-minute window (900000 ms).
 */
package com.didi.flp.v2.metrics;

import java.util.Arrays;

public class CollectSlots {

    public static final long windowMs = 15 * 60 * 1000;

    public static boolean active = false;
    public static long lastTime = 0;
    public static int[] slots = new int[4];

    /**
     * Returns true as soon as any slot is positive; zero and negative counts do not count as
     * active.
     */
    public static boolean hasActiveSlot() {
        if (slots != null) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearSlots() {
        Arrays.fill(slots, 0);
    }

}
