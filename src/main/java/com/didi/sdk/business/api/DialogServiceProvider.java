package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What a dialog of the dialog service shows and tracks, and how its buttons answer. */
public interface DialogServiceProvider {

    class DialogInfo {
        public String title;
        public String content;
        public int style;
        public TrackEvent showTrackEvent;
        public final List<DialogButtonInfo> buttons = new ArrayList<>();

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) { info.title = title; return this; }
            public Builder setContent(String content) { info.content = content; return this; }
            public Builder setStyle(int style) { info.style = style; return this; }
            public Builder setShowTrackEvent(TrackEvent event) { info.showTrackEvent = event; return this; }
            public Builder addButton(DialogButtonInfo button) { info.buttons.add(button); return this; }
            public DialogInfo build() { return info; }
        }

        public static class TrackEvent {
            public final String eventId;
            public Map<String, Object> params;

            public TrackEvent(String eventId) { this.eventId = eventId; }
            public TrackEvent setParams(Map<String, Object> params) { this.params = params; return this; }
        }

        public static class DialogButtonInfo {
            public int type;
            public String text;
            public String key;
            public boolean highlighted;
            public TrackEvent clickTrackEvent;

            public static class Builder {
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setType(int type) { button.type = type; return this; }
                public Builder setText(String text) { button.text = text; return this; }
                public Builder setKey(String key) { button.key = key; return this; }
                public Builder setHighlighted(boolean highlighted) { button.highlighted = highlighted; return this; }
                public Builder setClickTrackEvent(TrackEvent event) { button.clickTrackEvent = event; return this; }
                public DialogButtonInfo build() { return button; }
            }
        }
    }

    interface ActionCallback<T> {
        void onPositive(String actionKey, T response, String extra);

        void onNegative(String actionKey, T response, String extra);
    }

    interface ClickListener {
        void onClick(int which, int index, String text);
    }
}
