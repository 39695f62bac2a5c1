/*
 * Tracker that creates events through EventBuilder; track sends a ready-made parameter map in a
 * single call.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements Tracker {

    private static final String omegaName = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A null map drops the event completely, even when the id is valid.
        if (params != null) {
            newEvent(eventId).withParams(params).send();
        }
    }

    @Override
    public TraceEvent createTrace(String tag, String event, String detail) {
        return new TraceEvent(tag, event, detail);
    }

    @Override
    public EventBuilder newEvent(String eventId) {
        return new EventBuilder(eventId);
    }
}
