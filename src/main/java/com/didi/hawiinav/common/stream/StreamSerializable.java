package com.didi.hawiinav.common.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A navigation model that reads and writes itself on a data stream. */
public interface StreamSerializable {
    void readFrom(DataInputStream d) throws Exception;

    void writeTo(DataOutputStream d) throws Exception;
}
