/*
 * An immutable-after-build value object for a no-parking event on a route. It holds a display
 * state and a flash state, two text lines, start, end and icon positions with their coordinate
 * indices, event, route and link ids, a force-update flag, and bearing and zoom. The constructor
 * is private, so instances come only from the nested Builder. Callers chain its setters in any
 * order and then call build(), which copies the current values into a new event. The event has
 * getters only, so nothing in this class changes an event once it is built.
 */
package com.didi.hawiinav.noparkevent;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {

    /**
     * Intended values for state. setState does not check its argument against these constants, so
     * any int is stored and returned as given.
     */
    public static final int STATE_ZERO = 0;

    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_FOUR = 4;

    /**
     * Intended values for flashState. Like state, they are not enforced by the Builder.
     */
    public static final int FLASH_STATE_ZERO = 0;

    public static final int FLASH_STATE_ONE = 1;

    public static final int FLASH_STATE_TWO = 2;

    public static final int FLASH_STATE_THREE = 3;

    private int state;

    private int flashState;

    private String topContent;

    private String bottomContent;

    private LatLng startPos;

    private int startCoorIdx;

    private int endCoorIdx;

    private LatLng endPos;

    private LatLng iconPos;

    private int iconCoorIdx;

    private int eventId;

    private long routeId;

    private long linkId;

    private boolean forceUpdate;

    private float bearing;

    private float zoom;

    /**
     * Private so that the nested Builder, which can write these private fields directly, is the
     * only way to create an event.
     */
    private NoParkEvent() {
    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getBearing() {
        return bearing;
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    public String toString() {
        // Lists every field except bearing and zoom, so those two values do not appear in this
        // string.
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * A mutable builder whose fields start at Java defaults: 0 for the numbers, false for
     * forceUpdate, and null for the strings and positions. A builder can be reused. Each build()
     * call returns a new event holding the current values, and later setter calls leave earlier
     * events' primitive fields unchanged. LatLng and String references are shared, not copied.
     */
    public static class Builder {

        private int state;

        private int flashState;

        private String topContent;

        private String bottomContent;

        private LatLng startPos;

        private int startCoorIdx;

        private int endCoorIdx;

        private LatLng endPos;

        private LatLng iconPos;

        private int iconCoorIdx;

        private int eventId;

        private long routeId;

        private long linkId;

        private boolean forceUpdate;

        private float bearing;

        private float zoom;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setBearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder setZoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * Copies all sixteen fields with no validation. Any field never set keeps its default; for
         * example, an unset eventId yields 0 and an unset startPos yields null.
         */
        public NoParkEvent build() {
            NoParkEvent e = new NoParkEvent();
            e.state = state;
            e.topContent = topContent;
            e.bottomContent = bottomContent;
            e.startPos = startPos;
            e.startCoorIdx = startCoorIdx;
            e.bearing = bearing;
            e.endPos = endPos;
            e.endCoorIdx = endCoorIdx;
            e.zoom = zoom;
            e.iconPos = iconPos;
            e.iconCoorIdx = iconCoorIdx;
            e.flashState = flashState;
            e.eventId = eventId;
            e.routeId = routeId;
            e.linkId = linkId;
            e.forceUpdate = forceUpdate;
            return e;
        }
    }
}
