package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/** What an address search is asked for: where the driver is and where to. */
public class AddressParam extends PoiSelectParam {
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
}
