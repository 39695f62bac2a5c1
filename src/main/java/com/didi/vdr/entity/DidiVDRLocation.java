package com.didi.vdr.entity;

/** A fix from the VDR engine; ts is its time in ms. */
public class DidiVDRLocation {
    public long ts;
}
