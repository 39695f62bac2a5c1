/*
 * Keeps a first-in, first-out queue of non-null items capped at a capacity, removing the oldest
 * items to make room and passing each removed item to an optional listener. Items leave in
 * insertion order through poll or drainAll, while snapshot copies them without removing any.
 */
package com.didichuxing.tracklib.core;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {


    public interface EvictionListener<T> {
        void onEvicted(T item);
    }

    /**
     * Stays 0 when the constructor gets a non-positive size; then each add evicts every held item
     * first, so the queue keeps only the newest one.
     */
    private int capacity;

    private Deque<T> items = new LinkedList<>();

    private EvictionListener<T> evictionListener;

    public BoundedQueue(int maxSize) {
        if (maxSize > 0) {
            this.capacity = maxSize;
        }
    }

    public BoundedQueue(int maxSize, EvictionListener<T> listener) {
        this(maxSize);
        if (listener != null) {
            this.evictionListener = listener;
        }
    }

    public void add(T item) {
        if (item == null) {
            return;
        }
        // With capacity 3 holding a, b, c, adding d evicts a and hands it to the listener before d
        // is appended.
        while (!items.isEmpty() && items.size() >= capacity) {
            T removed = items.poll();
            if (evictionListener != null) {
                evictionListener.onEvicted(removed);
            }
        }
        items.add(item);
    }

    public List<T> drainAll() {
        List<T> out = new ArrayList<>(items.size());
        while (items.peek() != null) {
            out.add(items.poll());
        }
        return out;
    }

    public T peekFirst() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T poll() {
        return items.pollFirst();
    }

    public void clear() {
        items.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }
}
