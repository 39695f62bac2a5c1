package com.didi.flp.v2;

/** The order the fusion module works for: its id and the driver's state (4 = on a trip). */
public class FlpState {
    public static String orderId;
    public static int driverState;
}
