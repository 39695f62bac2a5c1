package com.sdk.poibase.model;

/** A place as the POI server gives it. */
public class RpcPoiBaseInfo {
    public double lng;
    public double lat;
}
