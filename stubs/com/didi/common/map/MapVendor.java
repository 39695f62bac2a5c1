// Stand-in for the maker's map SDK (a map renderer, not rebuilt): the map vendors it can show.
package com.didi.common.map;

public enum MapVendor {
    GOOGLE, DIDI, TENCENT, DMAP_ONLY, AMAP
}
