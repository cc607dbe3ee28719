package com.torveria.duapp.libs.dns.utils

import java.util.concurrent.ConcurrentHashMap

class ExpiringCache<K, V> {

    /**
     * A concurrent map, so threads can read and write entries without extra locking.
     */
    val map = ConcurrentHashMap<K, Entry<V>>()

    var maxAge: Long = Long.MAX_VALUE

    /** When the owner next sweeps expired entries out of [map] (ms). */
    var nextCleanAt: Long = 0L

    /**
     * 包装的值对象，包含有效期
     */
    data class Entry<V>(val value: V, val expireAt: Long) {
        // A DNS record is kept for 12 s from now.
        constructor(value: V) : this(value, System.currentTimeMillis() + 12000L)
    }

}
