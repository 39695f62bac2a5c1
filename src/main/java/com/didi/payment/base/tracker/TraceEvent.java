package com.didi.payment.base.tracker;

/**
 * A trace record made by Tracker.createTrace: where (tag), what (event) and its detail.
 */
public class TraceEvent {

    public final String tag;
    public final String event;
    public final String detail;

    public TraceEvent(String tag, String event, String detail) {
        this.tag = tag;
        this.event = event;
        this.detail = detail;
    }
}
