/*
 * Holds the latest record per host in a concurrent map. It answers a request with a copy marked as
 * a MEMORY hit with zero cost, but only when the stored timestamp is later than the request's
 * time.
 */
package com.torveria.duapp.libs.dns.cache

import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * 内存缓存
 */
internal class MemoryDnsCache : DnsCache {
    /**
     * Keyed by host alone, so a later save for the same host replaces the earlier one whatever the
     * network.
     */
    val records = ConcurrentHashMap<String, DnsRecord>()

    override fun save(record: DnsRecord) {
        records[record.host] = record
    }

    fun lookupRecord(resolve: DnsRecord): DnsRecord {
        val record = records[resolve.host]

        return if (record != null && record.timestamp > resolve.time) {
            val now = System.currentTimeMillis()
            resolve.copy(
                processor = record.processor,
                cacheType = DnsResolver.CacheType.MEMORY,
                code = HttpURLConnection.HTTP_OK,
                ipList = record.ipList.toList(),
                timestamp = record.timestamp,
                ttl = record.ttl,
                requestAtMs = now,
                responseAtMs = now,
                cost = 0,
            )
        } else {
            // On a miss or a stale entry, the request itself comes back unchanged.
            resolve
        }
    }
}
