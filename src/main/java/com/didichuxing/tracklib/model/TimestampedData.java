package com.didichuxing.tracklib.model;

/** A sample that TimestampedCache orders and windows by its time in milliseconds. */
public interface TimestampedData {
    long getTimeStamp();
}
