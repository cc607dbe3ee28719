package com.torveria.duapp.libs.dns.cache

import com.torveria.duapp.libs.dns.DnsRecord

/**
 * Where resolvers keep the records they resolved (memory, disk, or both tiered).
 */
internal interface DnsCache {
    fun save(record: DnsRecord)
}
