// Stand-in for the maker's map engine (not rebuilt): a point on the map, as a type only.
package com.didi.map.core.point;

public class GeoPoint {
}
