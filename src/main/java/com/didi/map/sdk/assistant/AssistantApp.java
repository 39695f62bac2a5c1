package com.didi.map.sdk.assistant;

import android.util.Log;

/** The voice assistant module. */
public class AssistantApp {

    /** The assistant's log of what it reports. */
    public static class OmegaLogger {
        private static final OmegaLogger INSTANCE = new OmegaLogger();

        public static OmegaLogger getInstance() {
            return INSTANCE;
        }

        public void log(String tag, String msg) {
            Log.i(tag, msg);
        }
    }
}
