package com.torveria.duapp.libs.whiteCyneZa.infoProvider

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A least-recently-used map of at most [maxSize] entries, guarded by a read-write lock: the
 * detector's record of when each image key was last seen. Once [released], it holds nothing.
 */
class ReentrantLRU<K, V>(val maxSize: Long) {
    val lock = ReentrantReadWriteLock()
    val released = AtomicBoolean(false)

    val map: LinkedHashMap<K, V> = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    fun get(key: K): V? {
        // An access-ordered map moves the entry on get, so this takes the write lock.
        lock.writeLock().lock()
        try {
            return if (released.get()) null else map[key]
        } finally {
            lock.writeLock().unlock()
        }
    }

    /** Stores [value] under [key] (callers give the value first). */
    fun put(value: V, key: K) {
        lock.writeLock().lock()
        try {
            if (!released.get()) {
                map[key] = value
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun release() {
        lock.writeLock().lock()
        try {
            released.set(true)
            map.clear()
        } finally {
            lock.writeLock().unlock()
        }
    }
}
