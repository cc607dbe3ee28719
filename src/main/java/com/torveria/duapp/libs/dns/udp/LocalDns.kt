/*
 * Resolves a host with the platform resolver (InetAddress.getAllByName) on the executor given to
 * ExecutorDnsResolver, and returns a copy of the incoming DnsRecord. A success gets code 200, a
 * fixed TTL of 2 and a ReliableChecker verdict. A failure carries the exception text. Each result
 * is timed and saved to the shared cache before it is returned.
 */
package com.torveria.duapp.libs.dns.udp

import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.cache.DnsCache
import com.torveria.duapp.libs.dns.cache.TieredDnsCache
import com.torveria.duapp.libs.dns.internal.ExecutorDnsResolver
import com.torveria.duapp.libs.dns.internal.ReliableChecker
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executor

/**
 * Android API resolver.
 */
class LocalDns internal constructor(
    reliableChecker: ReliableChecker,
    executor: Executor,
    cache: TieredDnsCache
) : ExecutorDnsResolver(executor) {
    private val reliableChecker: ReliableChecker
    private val cache: DnsCache

    override fun type(): DnsResolver.Processor {
        return DnsResolver.Processor.LOCAL
    }

    override fun resolve(record: DnsRecord): DnsRecord {
        val timeStart = System.currentTimeMillis()
        val rs: DnsRecord = try {
            val rs = InetAddress.getAllByName(record.host).toList()

            // Null is passed as the resolver address because no server address is known for a
            // platform lookup.
            val reliable = reliableChecker.isReliable(record.host, rs, null)
            record.copy(
                code = 200,
                ipList = rs,
                processor = DnsResolver.Processor.LOCAL,
                ttl = 2,
                reliable = reliable,
                responseAtMs = System.currentTimeMillis()
            )
        } catch (e: UnknownHostException) {
            val err = e.toString()
            record.copy(message = err, responseAtMs = System.currentTimeMillis())
        }

        // These overwrite the timestamps set in either branch, so success and failure report the
        // same window; for example, start 1000 and finish 1030 give cost 30.
        val finishAt = System.currentTimeMillis()
        rs.requestAtMs = timeStart
        rs.responseAtMs = finishAt
        rs.cost = finishAt - timeStart

        //  do cache it.
        cache.save(rs)
        return rs
    }

    init {
        this.reliableChecker = reliableChecker
        this.cache = cache
    }
}
