/*
 * Combines MemoryDnsCache and DiskCache. save filters a record and writes it to both tiers, while
 * loadCached reads only the memory tier. Any event from the network monitor's listeners empties
 * the memory tier.
 */
package com.torveria.duapp.libs.dns.cache

import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import app.tables.IpRangeTable
import app.tables.IpUtils
import java.net.Inet4Address
import java.net.Inet6Address

internal class TieredDnsCache(
    private val diskCache: DiskCache,
    network: NetworkMonitor,
) : DnsCache {

    private val memoryCache = MemoryDnsCache()

    init {
        network.listeners += { memoryCache.records.clear() }
    }


    override fun save(record: DnsRecord) {
        if (!record.success()) {
            // ignore failed result
            return
        }
        if (!record.reliable) {
            // ignore unreliable record
            return
        }
        // Only the first IPv4 address is tested, and records without one skip the range check.
        val firstIp = record.ipList.firstOrNull { it is Inet4Address }
        if (firstIp != null) {
            val starts = IpRangeTable.starts
            val ends = IpRangeTable.ends
            if (firstIp !is Inet6Address) {
                // skip records whose address falls in a non-internet range
                val value = IpUtils.ipToLong(firstIp.address)
                // Walks the ranges from the highest start down and checks only the first range
                // whose start is at or below the address, so the table must be sorted by start.
                // With starts [10, 100] and ends [20, 200], 150 falls inside and is dropped, while
                // 50 stops at 10, lies above 20 and is kept.
                for (i in starts.indices.reversed()) {
                    if (value >= starts[i]) {
                        if (value <= ends[i]) {
                            DuDnsLogger.logDebug("Cache ${record.id}/${record.host}, non internet record ,source=${record.processor},server=${record.serverIP},ips=${record.ipList}")
                            return
                        }
                        break
                    }
                }
            }
        }

        // Without a newer memory entry the record itself comes back, its expiry equals its own and
        // the save proceeds.
        val memoryRecord = memoryCache.lookupRecord(record)
        if (memoryRecord.expireAt() > record.expireAt()) {
            // old version
            return
        }

        val copy = record.copy(ipList = record.ipList.toList())

        memoryCache.save(copy)

        diskCache.save(copy)
    }

    fun loadCached(resolve: DnsRecord): DnsRecord {
        val loadRecord = memoryCache.lookupRecord(resolve)

        if (loadRecord.success()) {
            DuDnsLogger.logDebug("Cache ${loadRecord.id}/${loadRecord.host}, time ${loadRecord.timestamp}, ttl ${loadRecord.ttl};")
        }

        return loadRecord
    }
}
