// Stand-in for the maker's logger SDK (not served by any registry): it writes to android.util.Log and keeps each line so a run can read it back.
package com.didi.sdk.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static final List<String> LINES = new ArrayList<>();
    private final String name;
    private final String tag;

    Logger(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public void info(String msg) {
        synchronized (LINES) {
            LINES.add(name + "/" + tag + ": " + msg);
        }
        Log.i(name, msg);
    }

    /** The lines logged so far, each "name/tag: message", oldest first. */
    public static List<String> getLines() {
        synchronized (LINES) {
            return new ArrayList<>(LINES);
        }
    }

    public static void clear() {
        synchronized (LINES) {
            LINES.clear();
        }
    }
}
