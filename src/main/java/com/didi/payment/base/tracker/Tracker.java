/*
 * Contract for sending analytics events, either from a map or through an EventBuilder.
 */
package com.didi.payment.base.tracker;

import java.util.Map;

public interface Tracker {

    void track(String eventId, Map<String, Object> params);

    TraceEvent createTrace(String tag, String event, String detail);

    EventBuilder newEvent(String eventId);
}
