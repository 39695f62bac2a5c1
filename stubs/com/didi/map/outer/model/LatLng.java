// Stand-in for the maker's navigation map SDK (not rebuilt): a map position.
package com.didi.map.outer.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
