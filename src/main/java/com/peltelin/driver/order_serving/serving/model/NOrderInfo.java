package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order as the serving pages hold it: its id, status and destination.
 */
public class NOrderInfo implements Serializable {

    /** The status of an order on its way to the destination. */
    public static final int STATUS_SERVING = 4;

    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("to_lat")
    public double mToLat;
    @SerializedName("to_lng")
    public double mToLng;

    public boolean isServing() {
        return mStatus == STATUS_SERVING;
    }
}
