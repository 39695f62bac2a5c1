/*
 * Mutable data holder for one route segment, with GeoPoint endpoints and step and link indexes.
 */
package com.didi.hawiinav.route.turnguide;

import com.didi.map.core.point.GeoPoint;

public class RouteSegmentInfo {
    public String nameText;
    public int flag;
    public long time;
    public int lengthMeters;
    public int direction;
    public int speedLimit;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public int stepIndex;
    public int linkIndex;

    public int turnCode;
    public int laneIndex;

    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_ZERO_B = 0;
    public static final int FLAG_ONE_B = 1;

    /**
     * FLAG_ONE and FLAG_ZERO have the same values as FLAG_ONE_B and FLAG_ZERO_B, so the pairs
     * cannot be told apart by value.
     */
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ZERO = 0;
}
