package com.torveria.duapp.libs.dns.utils

import com.torveria.duapp.libs.dns.DnsRecord
import java.util.concurrent.ConcurrentHashMap

class ExpiringCache<K, V> {

    /**
     * A concurrent map, so threads can read and write entries without extra locking.
     */
    private val cache = ConcurrentHashMap<K, ExpiringValue<V>>()

    var maxAge: Long = Long.MAX_VALUE

    /**
     * 包装的值对象，包含有效期
     */
    private data class ExpiringValue<V>(val value: V, val expiredAt: Long) {
        constructor(value: DnsRecord) : this(value as V, 12000L)
    }

}
