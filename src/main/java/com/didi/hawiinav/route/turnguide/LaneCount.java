/*
 * Holds an incoming and an outgoing lane tally, both starting at zero.
 */
package com.didi.hawiinav.route.turnguide;

public class LaneCount {
    public int countIn = 0;
    public int countOut = 0;
}
