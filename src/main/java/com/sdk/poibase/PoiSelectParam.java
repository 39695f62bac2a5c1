package com.sdk.poibase;

/** What an address pick is asked for. */
public class PoiSelectParam {
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public int productid;
}
