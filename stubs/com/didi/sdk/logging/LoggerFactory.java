// Stand-in for the maker's logger SDK (not served by any registry): it writes to android.util.Log and keeps each line so a run can read it back.
package com.didi.sdk.logging;

public class LoggerFactory {
    public static Logger getLogger(String name, String tag) {
        return new Logger(name, tag);
    }
}
