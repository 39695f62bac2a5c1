/*
 * Builds named analytics events: newEvent creates a builder, addParam collects name and value
 * pairs into a map, and track sends the event name with that map to the tracking SDK.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private EventTracker() {
    }

    /**
     * new event builder.
     */
    public static EventBuilder newEvent(String eventName) {
        return new EventBuilder(eventName);
    }

    public static class EventBuilder {

        /**
         * A second addParam with the same name replaces the earlier value, since HashMap.put
         * overwrites.
         */
        private final Map<String, Object> params = new HashMap<>();
        private final String eventName;

        private EventBuilder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * add param.
         */
        public EventBuilder addParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        /**
         * do trace.
         */
        public void track() {
            // The map is not cleared, so calling track again resends the same parameters.
            OmegaSDK.trackEvent(eventName, params);
        }
    }
}
