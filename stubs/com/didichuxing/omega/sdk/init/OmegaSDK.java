// Stand-in for the maker's Omega event tracker (not served by any registry): it keeps what it is sent so a run or test can read it back.
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OmegaSDK {
    private static final List<Event> EVENTS = new ArrayList<>();

    public static void trackEvent(String eventId) {
        trackEvent(new Event(eventId));
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Event event = new Event(eventId);
        if (attrs != null) for (Map.Entry<String, Object> e : attrs.entrySet()) event.putAttr(e.getKey(), e.getValue());
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clear() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
