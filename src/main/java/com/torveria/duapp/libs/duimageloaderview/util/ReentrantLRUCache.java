/*
 * Wraps the access-ordered LRU map with a read-write lock and a disabled flag that hides every
 * entry. get takes the read lock, looks up the key unless the cache is disabled, and releases the
 * lock in finally whatever the outcome.
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReentrantLRUCache<K, V> {

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final AtomicBoolean disabled = new AtomicBoolean(false);

    public final Map<K, V> map = (Map<K, V>) new ReentrantLRU$1();

    public final V get(K key) {
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        try {
            reentrantReadWriteLock.readLock().lock();
            // A disabled cache reports a miss, the same null as an absent key, and does not touch
            // the map.
            return this.disabled.get() ? null : this.map.get(key);
        } finally {
            reentrantReadWriteLock.readLock().unlock();
        }
    }
}
