package com.didi.vdr;

import com.didi.flp.v2.FlpState;

/** The order state the VDR SDK reports with: the same order id and driver state as FlpState. */
public class VdrStatus extends FlpState {
}
