package com.torveria.duapp.libs.MPChart.utils;

import java.util.ArrayDeque;

/**
 * A pool of reusable chart jobs (the view-port jobs that move the chart): get() hands out a free
 * instance, recycle() takes it back. When the pool is empty, f (a share of the capacity) tells how
 * many new instances the model object makes at once.
 */
public class ObjectPool<T extends ObjectPool.Poolable> {

    public abstract static class Poolable {
        boolean pooled;

        /** A fresh instance of the same kind, made when the pool runs out. */
        public abstract Poolable instantiate();
    }

    private final ArrayDeque<T> free = new ArrayDeque<>();
    private final T model;
    private int capacity;
    /** Share of the capacity made anew when get() finds the pool empty (at least one). */
    public float f = 1.0f;

    private ObjectPool(int capacity, T model) {
        this.capacity = Math.max(1, capacity);
        this.model = model;
        refill(this.capacity);
    }

    public static synchronized <T extends Poolable> ObjectPool<T> create(int capacity, T model) {
        return new ObjectPool<>(capacity, model);
    }

    @SuppressWarnings("unchecked")
    private void refill(int count) {
        for (int i = 0; i < count; i++) {
            T item = (T) model.instantiate();
            item.pooled = true;
            free.push(item);
        }
    }

    public synchronized T get() {
        if (free.isEmpty()) {
            refill(Math.max(1, (int) (capacity * f)));
        }
        T item = free.pop();
        item.pooled = false;
        return item;
    }

    public synchronized void recycle(T item) {
        if (item == null || item.pooled) {
            return;
        }
        if (free.size() >= capacity) {
            capacity *= 2;
        }
        item.pooled = true;
        free.push(item);
    }

    public synchronized int getPoolCount() {
        return free.size();
    }
}
