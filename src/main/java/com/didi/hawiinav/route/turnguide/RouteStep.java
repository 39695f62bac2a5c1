/*
 * Adds a label and an integer code, starting at zero, to StepElement, defines kind constants one
 * to four, and takes part in stream serialization.
 */
package com.didi.hawiinav.route.turnguide;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteStep extends StepElement implements com.didi.hawiinav.common.stream.StreamSerializable {
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public String label;
    public int code = 0;

    @Override
    public void readFrom(DataInputStream d) throws Exception{
    }

    @Override
    public void writeTo(DataOutputStream d) throws Exception {
    }
}
