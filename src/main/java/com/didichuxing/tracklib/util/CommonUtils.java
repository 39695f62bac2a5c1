package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimestampedData;

import java.util.Iterator;
import java.util.Queue;

public class CommonUtils {

    /** Drops, from the head, the items older than the newest item's time less the window. */
    public static <T extends TimestampedData> void trimQueue(Queue<T> queue, long windowMillis) {
        long newest = Long.MIN_VALUE;
        for (T item : queue) {
            newest = Math.max(newest, item.getTimeStamp());
        }
        Iterator<T> iterator = queue.iterator();
        while (iterator.hasNext() && iterator.next().getTimeStamp() < newest - windowMillis) {
            iterator.remove();
        }
    }
}
