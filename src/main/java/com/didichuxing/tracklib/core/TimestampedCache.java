/*
 * Keeps timestamped items in a ConcurrentLinkedQueue, accepting an item only when it passes the
 * minimum-interval and same-timestamp checks against the last accepted item, then trimming the
 * queue by the time window through CommonUtils.trimQueue. Readers copy, drain or filter the queue
 * by time or count, and latestItem keeps the checks working even after the queue is drained or
 * cleared.
 */
package com.didichuxing.tracklib.core;

import com.didichuxing.tracklib.model.TimestampedData;
import com.didichuxing.tracklib.util.CommonUtils;
import com.didichuxing.tracklib.util.TrackLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimestampedCache<T extends TimestampedData> {

    private static final String TAG = "CacheCollection";

    private Queue<T> queue;
    private long timeWindowMillis;
    private long minIntervalMillis = 0;
    private boolean allowSameTimestamp = true;
    /**
     * Updated only when add accepts an item and not reset by clear or drain, so the next add is
     * still compared with it.
     */
    private T latestItem;

    public TimestampedCache(long windowMillis, boolean allowSameTimestamp) {
        this.queue = new ConcurrentLinkedQueue<>();
        this.timeWindowMillis = windowMillis;
        this.allowSameTimestamp = allowSameTimestamp;
    }

    public TimestampedCache(long windowMillis) {
        this(windowMillis, true);
    }

    public void add(T item) {
        if (item != null && isSpacedEnough(item) && isNewTimestamp(item)) {
            queue.add(item);
            CommonUtils.trimQueue(queue, timeWindowMillis);
            latestItem = item;
        }
    }

    private boolean isNewTimestamp(T item) {
        // Equal timestamps are rejected only when allowSameTimestamp is false; the first item
        // always passes.
        return allowSameTimestamp || latestItem == null || item.getTimeStamp() != latestItem.getTimeStamp();
    }

    /**
     * Rejects only items newer than latestItem by less than minIntervalMillis: with 1000 ms and
     * the last item at 5000, an item at 5600 is dropped, one at 6000 kept, and one at 4000 or 5000
     * passes this check.
     */
    private boolean isSpacedEnough(T item) {
        if (minIntervalMillis > 0 && latestItem != null) {
            long delta = item.getTimeStamp() - latestItem.getTimeStamp();
            if (delta > 0 && delta < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    public void setAllowSameTimestamp(boolean allowSameTimestamp) {
        this.allowSameTimestamp = allowSameTimestamp;
    }

    public List<T> getAll() {
        return new ArrayList<>(queue);
    }

    public List<T> drain() {
        List<T> itemList = new LinkedList<>();
        T pollCache = queue.poll();
        while (pollCache != null) {
            itemList.add(pollCache);
            pollCache = queue.poll();
        }
        return itemList;
    }

    public void clear() {
        queue.clear();
    }

    public long getTimeWindowMillis() {
        return timeWindowMillis;
    }

    public void setTimeWindowMillis(long windowMillis) {
        this.timeWindowMillis = windowMillis;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void setMinIntervalMillis(long millis) {
        this.minIntervalMillis = millis;
    }

    public T getLatest() {
        return latestItem;
    }

    /**
     * Looks at the head, the oldest queued item, and reports false when the queue is empty.
     */
    public boolean isExpired(long intervalMillis) {
        T item = peek();
        return item != null && System.currentTimeMillis() - item.getTimeStamp() >= intervalMillis;
    }

    public List<T> getBetween(long startMillis, long endMillis) {
        TrackLog.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> result = new LinkedList<>();
        // Non-positive or reversed bounds give an empty list; otherwise items fall in the
        // half-open range with start included and end excluded.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            Iterator<T> iterator = queue.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next();
                long ts = item.getTimeStamp();
                if (ts >= startMillis && ts < endMillis) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public List<T> getLast(int count) {
        List<T> result = new ArrayList<>(count);
        Iterator<T> iterator = queue.iterator();
        // Skips the first size minus count items, e.g. size 5 and count 2 skip three and return
        // the last two; a larger count returns all, and a negative count makes the ArrayList
        // constructor throw.
        int skip = queue.size() - count;
        if (skip < 0) {
            skip = 0;
        }
        int index = 0;
        while (iterator.hasNext()) {
            T item = iterator.next();
            index++;
            if (index > skip) {
                result.add(item);
            }
        }
        return result;
    }

    public long getMinIntervalValue() {
        return minIntervalMillis;
    }
}
