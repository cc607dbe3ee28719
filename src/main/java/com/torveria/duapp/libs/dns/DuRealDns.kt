/*
 * Resolves host names by racing a UDP resolver, the local resolver and an HTTP resolver, behind a
 * hot cache, a tiered cache, a disk cache and a short in-memory cache kept per host and network.
 * resolveRecord builds a DnsRecord and passes it to queryWithCache, which answers from a cache or
 * calls raceQuery. It then repeats the query while the address list comes back unchanged, filters
 * out IPv6 once enough hosts are marked IPv4-only, and falls back to stored per-host addresses.
 * cacheAddress and updateAddress feed connection outcomes back into IPDateBase, its hostSet and
 * ReliableChecker's failedHosts, which later steer filtering and the choice of HTTP.
 */
package com.torveria.duapp.libs.dns

import app.auth.IpValidator
import com.torveria.duapp.libs.dns.cache.DiskCache
import com.torveria.duapp.libs.dns.cache.TieredDnsCache
import com.torveria.duapp.libs.dns.http.AliHttpDns
import com.torveria.duapp.libs.dns.internal.DnsConfigHolder
import com.torveria.duapp.libs.dns.internal.DnsQueryDispatcher
import com.torveria.duapp.libs.dns.internal.IPDateBase
import com.torveria.duapp.libs.dns.internal.IPDateBase.Companion.buildFailedKey
import com.torveria.duapp.libs.dns.internal.IpLatencyComparator
import com.torveria.duapp.libs.dns.internal.QueryTask
import com.torveria.duapp.libs.dns.internal.ReliableChecker
import com.torveria.duapp.libs.dns.network.IPStack
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.udp.LocalDns
import com.torveria.duapp.libs.dns.udp.UdpDns
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils
import com.torveria.duapp.libs.dns.utils.DnsIdCounter
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.dns.utils.ExpiringCache
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.ExecutorService

/**
 * Each instance owns its caches and dispatchers; executor is handed to the UDP, local and HTTP
 * dispatchers and also runs the background refreshes started by queryWithCache.
 */
class DuRealDns(
    val configs: Configs,
    val networkMonitor: NetworkMonitor,
    val executor: ExecutorService
) : DnsResolver {

    companion object {

        /**
         * Returns the best raw answer for record within configs.dnsTimeout, counted from
         * record.requestAtMs. UDP, or the local resolver when UDP is unavailable, gets a head
         * start of localPreTime ms, and a reliable answer from it returns at once. Otherwise HTTP
         * joins, and answers are drained from one shared queue until a reliable one arrives, every
         * started task has answered, or HTTP has answered. Every QueryTask is cancelled on exit.
         */
        private fun raceQuery(
            dns: DuRealDns, record: DnsRecord,
            localPreTime: Long = dns.configs.localPreTime
        ): DnsRecord {
            val timeout = dns.configs.dnsTimeout
            val udpDns = dns.udpDns
            val localDns = dns.localDns
            val httpDns = dns.httpDns
            var localPreTime = localPreTime
            // A host that ReliableChecker reports as unreliable gets no head start, so HTTP is
            // started without waiting; the reason is kept in whyHttp.
            record.whyHttp = dns.reliableChecker.getUnreliableReason(record.host)
            if (record.whyHttp != null) {
                localPreTime = 0
            }
            DuDnsLogger.logInfo("DuRealDns RAW query ${record.id} start")
            val tasks = ArrayList<DnsRecord>()
            val reliableCollector = ArrayList<DnsRecord>()
            val cancels = ArrayList<QueryTask>()
            val queue = LinkedBlockingQueue<DnsRecord>()
            // In NO_CACHE_HTTP mode only HTTP is asked; if it does not answer within the timeout,
            // the input record itself is returned.
            if (record.mode == DnsResolver.Mode.NO_CACHE_HTTP) {
                record.whyHttp = DnsRecord.WhyHttp.DIRECT
                rawQueryWithDns(httpDns, record, cancels, queue)
                return queue.poll(timeout, TimeUnit.MILLISECONDS) ?: record
            }
            if (udpDns.isAvailable) {
                tasks.add(rawQueryWithDns(udpDns, record, cancels, queue))
                // Example: with localPreTime 300, a reliable UDP answer within 300 ms ends the
                // race. A successful but unreliable one records why HTTP is used (LOCATION unless
                // it carries its own reason) and is kept as a candidate.
                val rawRecord = queue.poll(localPreTime, TimeUnit.MILLISECONDS)
                if (rawRecord != null) {
                    if (rawRecord.reliable()) {
                        return rawRecord
                    }
                    if (rawRecord.success()) {
                        record.whyHttp = rawRecord.whyHttp ?: DnsRecord.WhyHttp.LOCATION
                    }
                    reliableCollector.add(rawRecord)
                }
            }
            // The local resolver is skipped only when UDP already answered successfully; when UDP
            // was unavailable or silent, firstOrNull is null, so the local resolver runs.
            if (reliableCollector.firstOrNull()?.success() != true) {
                tasks.add(rawQueryWithDns(localDns, record, cancels, queue))
            }
            // Without UDP, the local resolver takes the head-start slot instead.
            if (!udpDns.isAvailable) {
                val rawRecord = queue.poll(localPreTime, TimeUnit.MILLISECONDS)
                if (rawRecord != null) {
                    if (rawRecord.reliable()) {
                        return rawRecord
                    }
                    if (rawRecord.success()) {
                        record.whyHttp = rawRecord.whyHttp ?: DnsRecord.WhyHttp.LOCATION
                    }
                    reliableCollector.add(rawRecord)
                }
            }
            // RACE marks that HTTP was started only because no reliable raw answer arrived during
            // the head start.
            if (record.whyHttp == null) {
                record.whyHttp = DnsRecord.WhyHttp.RACE
            }
            tasks.add(rawQueryWithDns(httpDns, record, cancels, queue))
            // The deadline counts from the caller's request time, so time already spent in the
            // head start shortens the wait for HTTP.
            val deadline = record.requestAtMs + timeout
            var httpOk = false
            return try {
                while (true) {
                    val remain = deadline - System.currentTimeMillis()
                    if (remain <= 0) break
                    val rawRecord = queue.poll(remain, TimeUnit.MILLISECONDS) ?: break
                    reliableCollector.add(rawRecord)
                    if (rawRecord.reliable()) {
                        collectSuppressed(rawRecord, tasks, reliableCollector)
                        return rawRecord // 更可靠的DNS结果，直接返回
                    }
                    // tasks holds one copy per started dispatcher and each answer is collected
                    // once, so equal sizes mean every started query has answered.
                    if (reliableCollector.size == tasks.size) break // 全部有了, 结束收集
                    // Once HTTP has answered, the first successful collected answer is accepted
                    // even if unreliable; for example, a UDP success followed by an HTTP failure
                    // returns the UDP record.
                    if (!httpOk && rawRecord.processor == DnsResolver.Processor.HTTP) httpOk = true
                    if (httpOk) {
                        reliableCollector.firstOrNull { it.success() }?.let {
                            collectSuppressed(it, tasks, reliableCollector)
                            return it // http结果已到, 返回第一个成功结果
                        }
                    }
                }
                // 兜底处理
                reliableCollector.firstOrNull { it.success() } ?: tasks.first().also {
                    collectSuppressed(it, tasks, reliableCollector)
                }
            } finally {
                // Runs on every exit path, including the early returns inside the loop, so each
                // started QueryTask is cancelled once the race ends.
                cancels.forEach { it.cancel() }
            }
        }

        /**
         * Starts one query on dispatcher using a copy stamped with its processor type and its own
         * start time. The QueryTask is registered for cancellation, the answer callback puts the
         * result into the queue that raceQuery polls, and the copy is returned as the task entry.
         */
        private fun rawQueryWithDns(
            dispatcher: DnsQueryDispatcher, record: DnsRecord,
            cancels: ArrayList<QueryTask>, queue: LinkedBlockingQueue<DnsRecord>
        ) = run {
            val rawRecord = record.copy(
                processor = dispatcher.type(),
                requestAtMs = System.currentTimeMillis()
            )
            DuDnsLogger.logDebug("Raw_${dispatcher.type()} ${record.id}/${record.host}  ..")
            cancels.add(dispatcher.enqueue(rawRecord) {
                DuDnsLogger.logDebug(
                    "Raw_${it.processor} ${record.id}/${record.host}, " +
                            "code ${it.code}, time ${it.timestamp}, ttl ${it.ttl}, " +
                            "cost ${it.cost}, reliable ${it.reliable}; ${it.message}"
                )
                queue.put(it)
            })
            rawRecord
        }

        /**
         * Sets record.suppressed to one entry per other started processor: its collected answer if
         * one arrived, otherwise its unanswered request copy. Example: HTTP wins after UDP
         * answered and local did not, giving [UDP answer, local copy].
         */
        private fun collectSuppressed(
            record: DnsRecord,
            tasks: ArrayList<DnsRecord>,
            reliableCollector: ArrayList<DnsRecord>
        ) {
            record.suppressed = tasks
                .filterNot { it.processor == record.processor }
                .map { task -> reliableCollector.firstOrNull { it.processor == task.processor } ?: task }
        }
    }

    /**
     * Shared with the UDP and local dispatchers; raceQuery reads it, and cacheAddress and
     * updateAddress edit its failedHosts.
     */
    private val reliableChecker = ReliableChecker(networkMonitor, configs)
    private val diskCache = DiskCache(networkMonitor)
    /**
     * Both tiers share one DiskCache. hotCache goes only to the HTTP dispatcher and cache only to
     * the UDP and local ones, and queryWithCache reads hotCache first.
     */
    private val cache = TieredDnsCache(diskCache, networkMonitor)
    private val hotCache = TieredDnsCache(diskCache, networkMonitor)
    private val httpDns = AliHttpDns(executor, hotCache, networkMonitor, configs)
    private val udpDns = UdpDns(reliableChecker, executor, networkMonitor, cache, configs)
    private val localDns = LocalDns(reliableChecker, executor, cache)
    private val configHolder = DnsConfigHolder(configs)
    /**
     * Maps "host-networkKey" to the last answer returned for that pair, so resolveRecord can
     * report only newly found addresses across calls.
     */
    private val expiringCache = ExpiringCache<String, DnsRecord>()
    /**
     * Holds stored per-host addresses and failure marks, plus hostSet: hosts that connected over
     * IPv4 although IPv6 addresses were known.
     */
    private val ipDateBase = IPDateBase(networkMonitor)

    /**
     * With a networkKey, the answer is merged with the previous one, so ipListNew holds only
     * addresses not returned before and hasMore tells whether another call could add more. Without
     * a networkKey, the in-memory cache is neither read nor written, and ids come from
     * DnsIdCounter.
     */
    override fun resolveRecord(
        host: String, // 原始主机名
        networkKey: String?, // 缓存key的一部分, 同时作为记录id
        extra: String, // 未使用
        fast: Boolean, // true 策略返回缓存 / false 策略等待接口返回
    ): DnsRecord {
        // 上一次的解析结果(缓存结果)
        val cachedRecord: DnsRecord? = if (networkKey != null) {
            expiringCache.map["$host-$networkKey"]?.value
        } else {
            null
        }
        var prevRecord = cachedRecord
        var hasMore = true
        var fixCnt = 0
        var dnsRecord: DnsRecord
        // Each pass queries once. A failed pass or a forced HTTP pass ends the loop, as does a
        // list that differs from the previous one; an identical list triggers another pass based
        // on that answer.
        while (true) {
            var cacheTime = 0L
            val mode: DnsResolver.Mode
            if (networkKey == null) {
                mode = if (fast) DnsResolver.Mode.FAST else DnsResolver.Mode.NORMAL
            } else if (prevRecord != null && prevRecord.success()) {
                if (!prevRecord.valid()) {
                    cacheTime = prevRecord.timestamp
                    mode = DnsResolver.Mode.NO_CACHE
                } else {
                    if (prevRecord.processor == DnsResolver.Processor.HTTP) {
                        dnsRecord = prevRecord
                        hasMore = false
                        break
                    }
                    cacheTime = prevRecord.timestamp
                    mode = DnsResolver.Mode.NO_CACHE_HTTP
                    hasMore = false
                }
            } else {
                mode = if (fast) DnsResolver.Mode.FAST else DnsResolver.Mode.NORMAL
            }
            // 配置了cname时替换主机名
            val cnameConfigs = configHolder.config
            // Unmapped hosts are queried under their own name.
            val cname = if (cnameConfigs.cname.isEmpty()) {
                host
            } else {
                cnameConfigs.cname[host] ?: host
            }
            // Example: a counter value of 7 gives the id "0007"; values above 9999 are left
            // unpadded.
            val id = networkKey ?: DnsIdCounter.counter.incrementAndGet().toString().padStart(4, '0')
            // 查询
            val startTime = System.currentTimeMillis()
            // nsType is 0 (A and AAAA) on a dual-stack network and 1 (A) otherwise.
            dnsRecord = DnsRecord(
                host = cname,
                mode = mode,
                time = cacheTime,
                id = id,
                nsType = if (networkMonitor.getNetworkInfo(networkMonitor.currentNetwork).ipType == IPStack.Type.DUAL) 0 else 1,
                requestAtMs = startTime
            )
            DuDnsLogger.logInfo("DuRealDns query0 ${dnsRecord.id} start")
            // An interruption yields code -2 with the message "canceled!", which later suppresses
            // the stored-address fallback; any other error retries with the system resolver.
            dnsRecord = try {
                queryWithCache(dnsRecord)
            } catch (ex: InterruptedException) {
                dnsRecord.copy(code = -2, message = "canceled!")
            } catch (ex: Exception) {
                DuDnsLogger.logError("DuRealDns", "queryWithCache", ex)
                try {
                    // 兜底使用系统DNS
                    dnsRecord.copy(code = 200, ipList = InetAddress.getAllByName(cname).toList())
                } catch (ex2: Exception) {
                    dnsRecord.copy(message = "$ex;$ex2")
                }
            }
            dnsRecord.requestAtMs = startTime
            dnsRecord.responseAtMs = System.currentTimeMillis()
            dnsRecord.cost = dnsRecord.responseAtMs - startTime
            if (mode == DnsResolver.Mode.NO_CACHE_HTTP || !dnsRecord.success()) break
            // When fixIPv6Filter is on, filtering happens before the list comparison, so the
            // comparison sees the same IPv4-only list the caller gets; a list without IPv4
            // addresses is left intact.
            if (configs.fixIPv6Filter) {
                if (ipDateBase.hostSet.size >= configs.disableIPv6ErrSize) {
                    val v4List = dnsRecord.ipList.filterIsInstance<Inet4Address>()
                    if (v4List.isNotEmpty()) {
                        dnsRecord.ipList = v4List
                    }
                }
            }
            // 更新记录, 至多循环5次
            if (dnsRecord.ipList != prevRecord?.ipList) break
            if (fixCnt++ >= 4) break
            prevRecord = dnsRecord
        }

        // 查询结果
        if (dnsRecord.success()) {
            var ipList = dnsRecord.ipList
            // Without fixIPv6Filter, the same IPv4-only rule applies only to the local list that
            // feeds ipListNew and ipListAll, so dnsRecord.ipList keeps its IPv6 addresses.
            if (!configs.fixIPv6Filter) {
                // IPv6 异常的域名数达到阈值时只保留 IPv4
                if (ipDateBase.hostSet.size < configs.disableIPv6ErrSize ||
                    ipList.none { it is Inet4Address }
                ) {
                    // 未达到开始过滤数量 || 无合格的v4
                } else {
                    ipList = ipList.filterIsInstance<Inet4Address>()
                }
            }
            when (cachedRecord) {
                null -> {
                    dnsRecord.ipListNew = ipList.toList()
                    dnsRecord.ipListAll = ipList.toList()
                }

                else -> {
                    // Example: a previous ipListAll of [A, B] and a new list of [B, C] give
                    // ipListNew [C] and ipListAll [A, B, C].
                    val prevAll = cachedRecord.ipListAll.toSet()
                    // 补充之前所有找到的ip
                    dnsRecord.ipListNew = ipList - prevAll
                    dnsRecord.ipListAll = cachedRecord.ipListAll + dnsRecord.ipListNew
                }
            }
            // 排序
            dnsRecord.ipListNew = dnsRecord.ipListNew
                .let { list ->
                    if (list.isEmpty()) list
                    else list.sortedWith(IpLatencyComparator<InetAddress>(ipDateBase, host))
                }
            // 补充是否还有更多地址可用
            dnsRecord.hasMore = hasMore && dnsRecord.ipListNew.isNotEmpty()
        } else if (cachedRecord == null && dnsRecord.message != "canceled!") {
            // 首次查询失败, 取ip缓存
            val fallbackList = ArrayList<InetAddress>()
            // Keys of type 1 hold an IPv4 address and type 28 an IPv6 address, as cacheAddress
            // writes them; a stored value that fails IpValidator is ignored.
            val v4 = ipDateBase.getMmkv().decodeString(IPDateBase.buildKey(1, host, ipDateBase.networkKey), "")
            if (IpValidator.parseIpv4Address(v4) != null) {
                fallbackList.add(InetAddress.getByName(v4))
            }
            val v6 = ipDateBase.getMmkv().decodeString(IPDateBase.buildKey(28, host, ipDateBase.networkKey), "")
            if (IpValidator.isIpv6Address(v6)) {
                fallbackList.add(InetAddress.getByName(v6))
            }
            val fullMatch: Boolean
            // When the current network has no stored addresses, a key built with an empty network
            // part is tried, IPv4 first, and matchType then becomes hostMatch.
            if (fallbackList.isEmpty()) {
                // 当前网络无记录, 只按主机名匹配
                val address = ipDateBase.resolveCachedAddress(IPDateBase.buildKey(1, host, ""))
                    ?: ipDateBase.resolveCachedAddress(IPDateBase.buildKey(28, host, ""))
                if (address != null) {
                    fallbackList.add(address)
                }
                fullMatch = false
            } else {
                fullMatch = true
            }
            DuDnsLogger.logDebug("fallback $host , match $fullMatch result $fallbackList")
            if (fallbackList.isEmpty()) {
                return dnsRecord
            }
            // The fallback is reported as code 200 with ttl 2, hasMore false and cacheType
            // FALLBACK.
            dnsRecord = dnsRecord.copy(
                cacheType = DnsResolver.CacheType.FALLBACK,
                code = 200,
                ipList = fallbackList,
                ipListNew = fallbackList,
                ipListAll = fallbackList,
                hasMore = false,
                timestamp = System.currentTimeMillis(),
                ttl = 2,
                matchType = if (fullMatch) "fullMatch" else "hostMatch"
            )
        }

        // 添加缓存
        if (networkKey != null) {
            val cacheKey = "$host-$networkKey"
            val now = System.currentTimeMillis()
            val entries = expiringCache.map
            // 清理过期条目
            if (expiringCache.nextCleanAt < now) {
                var nextCleanAt = Long.MAX_VALUE
                for ((key, entry) in entries) {
                    if (entry.expireAt < now) {
                        entries.remove(key)
                        continue
                    }
                    nextCleanAt = nextCleanAt.coerceAtMost(entry.expireAt)
                }
                expiringCache.nextCleanAt = nextCleanAt
            }
            // nextCleanAt is pulled forward to no later than now plus 12000 ms, so the new entry
            // is considered at the next cleanup.
            val expireAt = now + 12000L
            if (expireAt < expiringCache.nextCleanAt) {
                expiringCache.nextCleanAt = expireAt
            }
            entries[cacheKey] = ExpiringCache.Entry(dnsRecord)
        }
        return dnsRecord
    }

    /**
     * Records a successful connection. It stores address as the host's working address for this
     * network and address type, clears its failure mark, and removes host from failedHosts. An
     * IPv4 success for a host whose cached ipListAll contains IPv6 adds the host to hostSet; any
     * IPv6 success clears the whole hostSet, which turns off IPv4-only filtering in resolveRecord.
     */
    override fun cacheAddress(host: String, address: InetAddress, networkKey: String?) {
        // Kept as a lambda so the in-memory lookup runs only after an IPv4 success.
        val allIps = {
            expiringCache.map["$host-$networkKey"]?.value?.ipListAll ?: emptyList()
        }
        val type = if (address is Inet4Address) 1 else 28
        ipDateBase.getMmkv().encode(
            IPDateBase.buildKey(type, host, ipDateBase.networkKey),
            DnsAddressUtils.toHostAddress(address),
            5184000
        )
        ipDateBase.getMmkv().remove(ipDateBase.buildFailedKey(host, address.hostAddress ?: ""))
        val hostSet = ipDateBase.hostSet
        if (address is Inet4Address) {
            // 有v6地址却用v4连接成功, 记为仅v4可用
            if (allIps().filterIsInstance<Inet6Address>().isNotEmpty()) {
                hostSet.add(host)
                DuDnsLogger.logDebug("ipdb v4 only ${hostSet.size} , $host")
            }
        } else {
            hostSet.clear()
        }
        reliableChecker.failedHosts.remove(host)
    }

    /**
     * Records a failure. With an address, it stores a failure mark for that host and address; with
     * null, it drops the in-memory answer, so the next resolveRecord runs without a previous
     * record. In both cases the host is added to failedHosts, which cacheAddress clears again.
     */
    override fun updateAddress(host: String, address: InetAddress?, networkKey: String?) {
        if (address != null) {
            ipDateBase.getMmkv().encode(
                ipDateBase.buildFailedKey(host, address.hostAddress ?: ""),
                1,
                5184000
            )
        }
        if (address == null) {
            expiringCache.map.remove("$host-$networkKey")
        }
        reliableChecker.failedHosts.add(host)
    }

    /**
     * Picks a source by mode. A valid hot entry always wins. NO_CACHE_HTTP then races; otherwise a
     * valid tiered entry wins, and NO_CACHE and NORMAL race. Only FAST may return stale data: an
     * expired but successful hot, tiered or disk entry is returned at once while raceQuery runs in
     * the background on executor.
     */
    private fun queryWithCache(record: DnsRecord): DnsRecord {
        // 热点缓存
        val hotRecord = hotCache.loadCached(record)
        if (hotRecord.valid()) return hotRecord
        if (record.mode == DnsResolver.Mode.NO_CACHE_HTTP) return raceQuery(this, record)
        val cacheRecord = cache.loadCached(record)
        if (cacheRecord.valid()) return cacheRecord
        if (record.mode == DnsResolver.Mode.NO_CACHE) return raceQuery(this, record)
        // 仅考虑FAST, 可用已过期的缓存或本地磁盘缓存
        if (record.mode != DnsResolver.Mode.FAST) return raceQuery(this, record)
        // 先返回可用的旧结果, 后台重新解析
        if (hotRecord.success()) {
            // The background raceQuery's return value is not used here.
            executor.execute { raceQuery(this, record) }
            return hotRecord
        }
        if (cacheRecord.success()) {
            executor.execute { raceQuery(this, record) }
            return cacheRecord
        }
        // 本地磁盘缓存
        var diskRecord = record
        val now = System.currentTimeMillis()
        val key = diskCache.keyOf(record.host)
        // Disk entries not newer than both record.time and DiskCache.minTime are skipped.
        val minTime = record.time.coerceAtLeast(DiskCache.minTime)
        val entry = diskCache.read(key).takeIf { it.t > minTime }
        if (entry != null) {
            diskRecord = DiskCache.toDnsRecord(record, entry, now, true)
        } else {
            // 当前key无记录, 取同主机名下最新的记录
            val keys = diskCache.mmkv.allNonExpireKeys()
            if (keys != null) {
                var latest: DiskCache.DR? = null
                for (candidateKey in keys) {
                    if (candidateKey.startsWith("${record.host}_")) {
                        val candidate = diskCache.read(candidateKey)
                        if (candidate.t >= minTime && (latest == null || candidate.t > latest.t)) {
                            latest = candidate
                        }
                    }
                }
                if (latest != null) {
                    diskRecord = DiskCache.toDnsRecord(record, latest, now, false)
                }
            }
        }
        if (diskRecord.success()) {
            executor.execute { raceQuery(this, record) }
            return diskRecord
        }
        // Without any usable disk entry, the caller waits for a full race.
        return raceQuery(this, record)
    }
}
