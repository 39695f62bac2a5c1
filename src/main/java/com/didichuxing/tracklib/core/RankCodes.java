/*
 * Three integer rank constants with values 1, 2 and 3.
 */
package com.didichuxing.tracklib.core;

public interface RankCodes {
    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
