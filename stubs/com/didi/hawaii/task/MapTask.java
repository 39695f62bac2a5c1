// Stand-in for the maker's map engine (not rebuilt): a map task, as a type; there is no engine work to stop.
package com.didi.hawaii.task;

public class MapTask {
    public void cancel(boolean mayInterrupt) {
    }
}
