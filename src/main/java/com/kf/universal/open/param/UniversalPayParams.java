package com.kf.universal.open.param;

/**
 * The order the universal pay flow is paying for; tracking adds these to each event.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
