/*
 * Fans one DNS response out to every query waiting on the same host. The whole list for
 * record.host is removed under the map's lock, and the callbacks run after the lock is released.
 */
package com.torveria.duapp.libs.dns.internal

import com.torveria.duapp.libs.dns.DnsRecord

internal class RawQueryCallback(val owner: BatchingDnsResolver, val record: DnsRecord) :
    (DnsRecord) -> Unit {
    override fun invoke(response: DnsRecord) {
        val queries: List<Pair<DnsRecord, (DnsRecord) -> Unit>>?
        synchronized(owner.pendingQueries) {
            @Suppress("UNCHECKED_CAST")
            queries = owner.pendingQueries.remove(record.host) as List<Pair<DnsRecord, (DnsRecord) -> Unit>>?
        }
        // every waiting query gets the response, keeping its own request fields
        queries?.forEach {
            it.second.invoke(
                response.copy(mode = it.first.mode, time = it.first.time, id = it.first.id, nsType = it.first.nsType)
            )
        }
    }
}
