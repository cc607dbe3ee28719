package com.torveria.duapp.libs.nativecryptohook;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A ConcurrentLinkedQueue that holds at most maxSize elements: adding past that drops the oldest,
 * so NativeCryptoLock remembers only the most recently freed addresses.
 */
public class FixedConcurrentLinkedQueue<E> extends ConcurrentLinkedQueue<E> {
    private final int maxSize;

    public FixedConcurrentLinkedQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean offer(E e) {
        boolean added = super.offer(e);
        while (size() > maxSize) {
            poll();
        }
        return added;
    }
}
