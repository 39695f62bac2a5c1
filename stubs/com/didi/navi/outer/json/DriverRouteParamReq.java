// Stand-in for the maker's navigation SDK (not rebuilt): a driver route request, as a type only.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
}
