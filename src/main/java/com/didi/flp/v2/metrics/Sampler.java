/*
 * Per-mille sampling: a rate of 1000 or more always passes, 0 or less never does, and any other
 * rate passes with probability rate/1000.
 */
package com.didi.flp.v2.metrics;

import java.util.Random;

public class Sampler {

    private static final Random random = new Random();

    // rate is given per mille
    public static boolean isSampled(int rate) {
        if (rate >= 1000) {
            return true;
        }
        if (rate <= 0) {
            return false;
        }

        return random.nextInt(1000) < rate;
    }
}
