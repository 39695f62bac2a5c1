package com.didi.map.sdk.assistant;

/** The voice assistant's settings. */
public class AssistantSettings {

    /** The business the assistant serves; driving is set while the driver is on a trip. */
    public static class BizSettings {
        private static volatile boolean driving;

        public static boolean isDriving() {
            return driving;
        }

        public static void setDriving(boolean isDriving) {
            driving = isDriving;
        }
    }
}
