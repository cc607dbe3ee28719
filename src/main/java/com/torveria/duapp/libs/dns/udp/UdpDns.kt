/*
 * Resolves hosts over UDP by queuing lookups in a shared UDnsCore and converting its responses
 * back into DnsRecord copies. dispatch first rejects lookups when the core has failed or has no
 * servers. It then merges a request into a pending lookup for the same host, or registers a new
 * one and starts the socket, cleanup task and sender once. The server schedule comes from the
 * NetworkMonitor: the isAvailable getter builds it lazily, and a network listener rebuilds it
 * later. convertResponse and convertResponseV2 merge the AAAA and A answers into one IP list with
 * the smallest TTL and timing data.
 */
package com.torveria.duapp.libs.dns.udp

import com.torveria.duapp.libs.dns.Configs
import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.cache.DnsCache
import com.torveria.duapp.libs.dns.cache.TieredDnsCache
import com.torveria.duapp.libs.dns.internal.BatchingDnsResolver
import com.torveria.duapp.libs.dns.internal.ReliableChecker
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executor

internal class UdpDns(
    reliableChecker: ReliableChecker,
    executor: Executor,
    networkMonitor: NetworkMonitor,
    cache: TieredDnsCache,
    configs: Configs
) :
    BatchingDnsResolver() {
    private val reliableChecker: ReliableChecker
    private val udpNetwork: NetworkMonitor
    @JvmField val cache: DnsCache
    @JvmField val configs: Configs
    /**
     * Owns the socket, the pending-lookup map, the server schedule and the run state that dispatch
     * and isAvailable coordinate on, using its monitor.
     */
    private val core: UDnsCore

    /**
     * Volatile so the double-checked lazy setup in isAvailable sees writes made by the network
     * listener on another thread.
     */
    @Volatile
    private var initialized = false
    override fun dispatch(record: DnsRecord, callback: (DnsRecord) -> Unit) {
        val domain = record.host
        val nstype = record.nsType
        val timeStart = System.currentTimeMillis()
        // Every outcome below, including the early failures, reaches the caller through this
        // wrapper, which also receives the start time.
        val cb: UDnsCore.LookupCallback = UdpRecordCallback(this, record, timeStart, callback)
        var kk = false
        val msg = "LookupStart " + domain + " type " + nstype + " running " + core.running +
                " count " + core.pending.size + " at " + System.currentTimeMillis()
        // Once the core has exited with an error, each later lookup fails at once with an
        // IOException instead of being queued.
        if (core.exitedWithError) {
            val e: IOException = IOException("disable by exception!")
            val rs = UDnsCore.LookupResponse()
            rs.exception = e
            cb.onResult(rs)
            return
        }
        if (core.servers.isEmpty()) {
            // No servers.
            val e = IOException("no dnsServer")
            val rs = UDnsCore.LookupResponse()
            rs.exception = e
            cb.onResult(rs)
            return
        }
        // Snapshots the current server schedule into the new lookup.
        val req = UDnsCore.HostLookup(nstype, domain, core.servers as ArrayList<UDnsCore.ServerAddress>)
        run {
            synchronized(core.pending) {
                // A lookup for the same host is already pending: just wait for its result.
                for (hl in core.pending.keys) {
                    if (domain == hl.host) {
                        core.pending[hl]?.add(cb)
                        kk = true
                        break
                    }
                }
                if (!kk) {
                    val e = ArrayList<UDnsCore.LookupCallback>()
                    e.add(cb)
                    // notifyAll wakes any thread waiting on the pending map's monitor, so the new
                    // entry is seen without polling.
                    core.pending[req] = e
                    (core.pending as java.lang.Object).notifyAll()
                }
            }
        }
        // A merged request needs no log line and no start check, because the lookup it joined is
        // already in flight.
        if (kk) {
            return
        }
        UDnsCore.log(msg)
        req.trace(msg)
        synchronized(core) {
            // The running flag is checked and set under the core monitor, so concurrent dispatches
            // start the socket and the two executor tasks only once.
            if (!core.running) {
                core.running = true
                try {
                    core.socket = DatagramSocket()
                } catch (e: IOException) {
                    // If the socket cannot be opened, the IOException is handed to core.failAll
                    // and the tasks are not started.
                    core.failAll(e)
                    return
                }
                UDnsCore.log("try start")
                core.executor.execute(core.cleanupTask)
                core.executor.execute(core.sender)
            }
        }
    }

    @Throws(UnknownHostException::class)
    fun convertResponse(
        record: DnsRecord,
        req: UDnsCore.LookupResponse,
        timeStart: Long
    ): DnsRecord {
        var resolverIP = ""
        // TTL starts at configs.maxTTL and only shrinks: with maxTTL 600 and records of 300 and
        // 120, the result is 120.
        var rsTTL: Int = configs.maxTTL
        val ips = ArrayList<InetAddress>()

        req.recordAAAA?.let {
            for (res in it.records) {
                if (res.type == "AAAA") {
                    // A raw address of the wrong length makes getByAddress throw
                    // UnknownHostException, and this method lets it propagate.
                    val address: InetAddress = InetAddress.getByAddress(res.raw)
                    ips.add(address)
                    rsTTL = rsTTL.coerceAtMost(res.ttl)
                }
            }
            resolverIP = it.remoteIp?.hostAddress ?: ""
        }

        req.recordA?.let {
            for (res in it.records) {
                if (res.type == "A") {
                    val address: InetAddress = InetAddress.getByAddress(res.raw)
                    ips.add(address)
                    rsTTL = rsTTL.coerceAtMost(res.ttl)
                }
            }
            // The A response's server address wins when present; the AAAA response's address is
            // kept only if the A response has none.
            resolverIP = it.remoteIp?.hostAddress ?: resolverIP
        }

        val reliable = reliableChecker.isReliable(record.host, ips, resolverIP)
        val now = System.currentTimeMillis()

        // The exception is reported only when no addresses were decoded. If any IP was found, a
        // partial failure is ignored.
        val rs = if (ips.isEmpty()) {
            req.exception?.let {
                val status = it.message.toString()
                record.copy(
                    message = status,
                    responseAtMs = req.timestamp,
                    serverIP = resolverIP,
                    requestAtMs = timeStart,
                    responseProcessedAtMs = now,
                    processorCost = now - timeStart,
                    extra = req.trace
                )
            } ?: let {
                val status = "null ips"
                record.copy(
                    message = status,
                    responseAtMs = req.timestamp,
                    serverIP = resolverIP,
                    requestAtMs = timeStart,
                    responseProcessedAtMs = now,
                    processorCost = now - timeStart,
                    extra = req.trace
                )
            }
        } else {
            val result = mutableMapOf(
                "index4" to req.indexA,
                "index6" to req.indexAAAA,
                "ids4" to req.idsA,
                "ids6" to req.idsAAAA
            )
            val processorCost = now - timeStart
            // The full trace is kept only for slow conversions; for example, 250 ms keeps it and
            // 150 ms stores an empty string.
            if (processorCost > 200) {
                result["trace"] = req.trace
            } else {
                result["trace"] = ""
            }
            // The TTL is raised to at least 2, so a record TTL of 0 or 1 becomes 2.
            record.copy(
                code = 200,
                ipList = ips,
                ttl = (rsTTL.coerceAtLeast(2)),
                responseAtMs = req.timestamp,
                extra = result,
                reliable = reliable,
                serverIP = resolverIP,
                requestAtMs = timeStart,
                responseProcessedAtMs = now,
                processorCost = processorCost
            )

        }
        return rs
    }

    /**
     * 返回解析后的DNS结果
     */
    fun convertResponseV2(
        record: DnsRecord,
        req: UDnsCore.LookupResponse,
        timeStart: Long
    ): DnsRecord {
        // Unlike convertResponse, this version catches bad raw addresses and logs them, and it
        // records non-zero rcodes in the error text. It also uses the exception's toString, which
        // includes its class name.
        var resolverIP = ""
        var error = ""
        var rsTTL: Int = configs.maxTTL
        val ips = ArrayList<InetAddress>()

        // Both record types go through one helper that accepts A and AAAA alike. Addresses are
        // appended in call order, AAAA first, then A.
        fun convertAddresses(rec: DnsPacketDecoder.DnsMessage) {
            rec.let {
                if (it.rcode == 0) {
                    for (res in it.records) {
                        if (res.type == "AAAA" || res.type == "A") {
                            try {
                                val address: InetAddress = InetAddress.getByAddress(res.raw)
                                ips.add(address)
                                rsTTL = rsTTL.coerceAtMost(res.ttl)
                            } catch (e: UnknownHostException) {
                                OkHttpLogger.logWarn(
                                    "Udns",
                                    "convert address error,${record.host}, type=${res.type}, address=${res.raw}, e=${e.message}",
                                    null
                                )
                            }
                        }
                    }
                } else {
                    // A response with a non-zero rcode adds no addresses, but it still supplies
                    // the resolver address below.
                    error += "unknown host ${record.host}, type=${it.type}, rcode=${it.rcode};"
                }
                resolverIP = it.remoteIp?.hostAddress ?: resolverIP
            }
        }

        req.recordAAAA?.let { convertAddresses(it) }
        req.recordA?.let { convertAddresses(it) }

        val reliable = reliableChecker.isReliable(record.host, ips, resolverIP)
        val now = System.currentTimeMillis()

        val rs = if (ips.isEmpty()) {
            req.exception?.let {
                val status = it.toString()
                record.copy(
                    message = status,
                    responseAtMs = req.timestamp,
                    serverIP = resolverIP,
                    requestAtMs = timeStart,
                    responseProcessedAtMs = now,
                    processorCost = now - timeStart,
                    extra = req.trace
                )
            } ?: let {
                // With no exception, the message lists every rcode error followed by "empty ips;",
                // for example "unknown host h, type=…, rcode=3;empty ips;".
                val status = error + "empty ips;"
                record.copy(
                    message = status,
                    responseAtMs = req.timestamp,
                    serverIP = resolverIP,
                    requestAtMs = timeStart,
                    responseProcessedAtMs = now,
                    processorCost = now - timeStart,
                    extra = req.trace
                )
            }
        } else {
            val result = mutableMapOf(
                "index4" to req.indexA,
                "index6" to req.indexAAAA,
                "ids4" to req.idsA,
                "ids6" to req.idsAAAA
            )
            val processorCost = now - timeStart
            if (processorCost > 200) {
                result["trace"] = req.trace
            } else {
                result["trace"] = ""
            }
            // On success the rcode errors still travel in the message, so a failed AAAA beside a
            // good A answer stays visible.
            record.copy(
                code = 200,
                message = error,
                ipList = ips,
                ttl = (rsTTL.coerceAtLeast(2)),
                responseAtMs = req.timestamp,
                extra = result,
                reliable = reliable,
                serverIP = resolverIP,
                requestAtMs = timeStart,
                responseProcessedAtMs = now,
                processorCost = processorCost
            )

        }
        return rs
    }

    /**
     * Makes one ServerAddress per configured send time for the first and second DNS servers; any
     * further servers are ignored. For example, first times [0, 500] and second times [200] give
     * three entries. These are sorted by ServerAddress's natural ordering.
     */
    private fun buildSendSchedule(
        servers: List<InetAddress>,
    ): ArrayList<UDnsCore.ServerAddress> {
        val server = ArrayList<UDnsCore.ServerAddress>()

        servers.getOrNull(0)?.let {
            configs.firstServerSendAt.forEach { sch ->
                server.add(UDnsCore.ServerAddress(sch.toLong(), it))
            }
        }

        servers.getOrNull(1)?.let {
            configs.secondServerSendAt.forEach { sch ->
                server.add(UDnsCore.ServerAddress(sch.toLong(), it))
            }
        }

        server.sort()
        return server
    }

    /**
     * Builds the server schedule on first access using double-checked locking on core. The result
     * is true only when servers exist and the core has not exited with an error.
     */
    val isAvailable: Boolean
        get() {
            if (!initialized) {
                synchronized(core) {
                    if (!initialized) {
                        initialized = true
                        val ni = udpNetwork.getNetworkInfo(udpNetwork.currentNetwork)

                        val servers = buildSendSchedule(ni.dnsServers)
                        core.servers = servers

                        DuDnsLogger.logDebug("UDnsCore update: " + servers)
                        DuDnsLogger.logDebug("Udns ready " + servers.size)
                    }
                }
            }
            return !(core.servers.isEmpty() || core.exitedWithError)
        }

    override fun type(): DnsResolver.Processor {
        return DnsResolver.Processor.UDP
    }

    init {
        core = UDnsCore(executor)
        udpNetwork = networkMonitor
        this.reliableChecker = reliableChecker
        this.cache = cache
        this.configs = configs
        // A network change rebuilds the schedule under the core monitor. It also marks setup done,
        // so a later isAvailable call does not overwrite the newer servers.
        udpNetwork.listeners.add {
            synchronized(core) {
                // servers update.
                val newServers = buildSendSchedule(it.dnsServers)
                core.servers = newServers
                DuDnsLogger.logDebug("UDnsCore update: $newServers")
                initialized = true
            }
        }
        // These flags are set on UDnsCore itself rather than on this instance's core.
        UDnsCore.retryEnabled = configs.allowUdpSafeUIOE
        UDnsCore.logEnabled = configs.buffer1500
    }
}
