// Stand-in for the maker's navigation SDK (not rebuilt): route plan parameters, as a type only.
package com.didi.navi.outer.json;

public class RoutePlanParam {
}
