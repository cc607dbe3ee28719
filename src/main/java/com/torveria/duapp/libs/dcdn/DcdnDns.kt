/*
 * Sends DNS lookups for the configured source host through an alias host, chosen once per instance
 * by weighted sampling. Other hosts, a disabled config and blacklisted paths go straight to the
 * wrapped resolver. When DuDns is enabled, lookup2 resolves one host at a time and keeps its
 * position in the call's extras, so each repeated lookup2 on the same Call resumes there.
 * Otherwise it looks up the alias and the source host in parallel and merges their answers from a
 * per-host cache shared by all calls. Both paths tag the result with the alias used and a
 * DcdnDnsResults holding each line's addresses.
 */
package com.torveria.duapp.libs.dcdn

import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DuDns
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import com.torveria.duapp.libs.okhttp.internal.AutoRollbackDuDns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Dns

/**
 * 回源dns解析，走dcdn线路,
 * 并且通过业务层的监控，来判断是否回源失败，失败切换回原来的解析方式
 */
class DcdnDns(
    val delegate: AutoRollbackDuDns,
    val executor: ExecutorService,
    var config: DcdnConfig,
    private val sampleRate: Double,
) : Dns {

    internal val logger: (message: String) -> Unit = {
    }
    /**
     * Keyed by host name and shared by all calls; the parallel path reads its addresses from here
     * after waiting, so it returns whatever each host has cached at that moment.
     */
    val resultCache = ConcurrentHashMap<String, Dns.Result>()

    /**
     * Chosen once at construction from the config passed then; assigning config later does not
     * reselect it.
     */
    internal var currentCname: CnameConfig

    init {
        val cname = CnameSelector.selectCname(config.hostConfigs, sampleRate)
        OkHttpLogger.logInfo("DcdnDns","cname $cname")
        currentCname = cname
    }

    /**
     * 使用[AutoRollbackDuDns]逐个查询[currentCname]及备用host，失败时切换到下一个host
     */
    private fun lookupWithRetry(call: Call, host: String): Dns.Result {
        val dnsDelegate = delegate
        val forceDcdn = this.config.forceDcdn
        // Forcing needs this instance's sample to be under forceDcdn.enable and the sampled alias
        // to equal forceDcdn.from; the replacement goes into a local copy, so the field and other
        // calls keep the sampled alias.
        val needToDcdn =
            sampleRate < forceDcdn.enable && this.currentCname.host == forceDcdn.from && forceDcdn.to.isNotEmpty()
        var currentCname = this.currentCname
        if (needToDcdn) {
            val extraMode = call.extras().get("x-du-origin-mode")
            if (extraMode == "ga" || extraMode == "public") {
                currentCname = CnameConfig(forceDcdn.to, 1, true)
            }
        }
        // Cached in the call's extras so that a later lookup2 for the same Call resumes where this
        // one stopped instead of starting over.
        val lookupState =
            when (val state = call.extras().get("dcdn_lookup_status")) {
                is LookupState -> state
                else -> {
                    val ddosEnable = this.config.enableDdosBackup
                            && this.config.sourceHost != currentCname.host
                    // The alias is queried first and the source host only after the alias is
                    // exhausted; while failed-recovery mode is on, only the source host is tried.
                    val hosts =
                        if (DcdnRollbackMonitor.isFailedRecoveryNew) {
                            listOf(host)
                        } else if (ddosEnable) {
                            listOf(currentCname.host, host)
                        } else {
                            listOf(currentCname.host)
                        }
                    LookupState(hosts)
                        .also { call.extras().put("dcdn_lookup_status", it) }
                }
            }
        val lookupResult = try {
            OkHttpLogger.logInfo("DcdnDns","${call.hashCode().toString(16)} look ${lookupState.hostIndex}/${lookupState.hosts.size} ${lookupState.hasMore} ")
            dnsDelegate.lookup2(call, lookupState.nextHost())
        } catch (e: UnknownHostException) {
            // The current host failed, so clearing hasMore makes nextHost advance the index
            // instead of asking the same host again; if no host is left, the error is rethrown.
            lookupState.hasMore = false
            if (lookupState.hasMoreHosts()) {

                OkHttpLogger.logInfo("DcdnDns","${call.hashCode().toString(16)} lookE ${lookupState.hostIndex}/${lookupState.hosts.size} ${lookupState.hasMore}")

                dnsDelegate.lookup2(call, lookupState.nextHost())
            } else throw e
        }
        // The delegate's own hasMore decides whether the next call stays on this host; e.g. with
        // hosts [alias, source], hasMore false at index 0 still leaves hasMoreHosts true, and the
        // next call moves to index 1.
        lookupState.hasMore = lookupResult.hasMore
        val dnsRecord = lookupResult.tag(DnsRecord::class.java)
        lookupState.results.apply {
            if (dnsRecord != null) {
                // Addresses are filed by which host answered: the alias fills dcdnIpList, any
                // other host fills ddosIpList, in a results object kept across the Call's lookups.
                if (dnsRecord.host == currentCname.host) {
                    this.dcdnIpList = Dns.Result(dnsRecord.ipListAll, null)
                } else {
                    this.ddosIpList = Dns.Result(dnsRecord.ipListAll, null)
                }
            }
        }
        val tags = lookupResult.tags().plus(CnameConfig::class.java to currentCname)
            .plus(DcdnDnsResults::class.java to lookupState.results)
        // The returned hasMore is true while the delegate has more answers or hosts remain
        // untried, telling the caller another lookup2 can still help.
        return Dns.Result(
            lookupResult.addresses,
            lookupResult.timestamp,
            lookupResult.ttl,
            tags,
            lookupState.hasMoreHosts()
        )
    }

    /**
     * 并发解析dcdn和原cname，结果插入到tag中
     */
    private fun lookupConcurrently(call: Call, host: String): Dns.Result {
        // Both hosts are looked up in parallel only when a backup to the source host is allowed
        // and recovery mode is off; otherwise the source host alone is looked up synchronously.
        val ddosEnable = config.enableDdosBackup && config.sourceHost != currentCname.host
        val addressList = mutableListOf<InetAddress>()
        val dcdnLookupError: UnknownHostException?
        val ddosLookupError: UnknownHostException?
        val dcdnDnsResults =
            if (ddosEnable && !DcdnRollbackMonitor.isFailedRecoveryNew) {
                val hosts = listOf(currentCname.host, host)
                val unknownHostExceptionList = CopyOnWriteArrayList<UnknownHostException>()
                val finished = AtomicBoolean()
                val latch = Object()
                hosts.forEach {
                    this.executor.execute(
                        DcdnLookupTask(
                            this,
                            it,
                            call,
                            finished,
                            unknownHostExceptionList,
                            latch
                        )
                    )
                }
                // Waits until one task has finished or every host has failed. The conditions are
                // checked under the lock the tasks notify with, so no wake-up is lost; looping
                // around wait() covers wake-ups that arrive before either condition holds.
                synchronized(latch) {
                    while (!finished.get() && unknownHostExceptionList.size < hosts.size) {
                        latch.wait()
                    }
                }
                // Errors count only when every host failed; their messages are joined, e.g. "a"
                // and "b" become "a;b", and the same exception stands for both lines.
                if (hosts.size == unknownHostExceptionList.size) {
                    dcdnLookupError =
                        unknownHostExceptionList.fold<UnknownHostException, UnknownHostException?>(
                            null
                        ) { acc, ex ->
                            if (acc == null) ex
                            else UnknownHostException("${acc.message};${ex.message}")
                        }
                    ddosLookupError = dcdnLookupError
                } else {
                    dcdnLookupError = null
                    ddosLookupError = null
                }

                // Alias addresses come before source host addresses in the merged list.
                resultCache[currentCname.host]?.apply { addressList.addAll(addresses()) }
                resultCache[host]?.apply { addressList.addAll(addresses()) }
                DcdnDnsResults(
                    resultCache[currentCname.host],
                    resultCache[host]
                )
            } else {
                // Any delegate failure becomes an UnknownHostException that keeps only the
                // message, so the empty-address check below can throw it.
                ddosLookupError = try {
                    resultCache[host] = delegate.lookup2(call, host)
                    null
                } catch (e: Exception) {
                    UnknownHostException(e.message)
                }
                resultCache[host]?.apply { addressList.addAll(addresses()) }
                dcdnLookupError = null
                // In recovery mode the source host's result goes in the second slot, otherwise in
                // the first.
                if (DcdnRollbackMonitor.isFailedRecoveryNew) DcdnDnsResults(
                    null,
                    resultCache[host]
                ) else DcdnDnsResults(
                    resultCache[host],
                    null
                )
            }
        val unknownHostException = ddosLookupError ?: dcdnLookupError
        // No addresses means failure: the collected error is thrown, or a generic one when the
        // cache held nothing and no error was recorded.
        if (addressList.isEmpty()) {
            throw unknownHostException ?: UnknownHostException("lookup2 $host BUG!!!")
        }
        val tags = mapOf(
            CnameConfig::class.java to currentCname,
            DcdnDnsResults::class.java to dcdnDnsResults
        )

        return Dns.Result(
            addressList,
            tags
        )
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return delegate.lookup(hostname)
    }

    override fun lookup2(call: Call, host: String): Dns.Result {
        // Only the configured source host is diverted; any other host, a disabled config, an empty
        // alias list or an alias without a host goes to the delegate unchanged.
        if (!config.enabled ||
            config.sourceHost != host ||
            config.hostConfigs.isEmpty() ||
            currentCname.host == ""
        ) {
            return delegate.lookup2(call, host)
        }
        // A blackPaths entry must equal the request's encoded path exactly to bypass the alias.
        if (config.blackPaths.isNotEmpty() &&
            config.blackPaths.contains(call.request().url.encodedPath)
        ) {
            return delegate.lookup2(call, host)
        }
        // An interrupt during waiting or resolving surfaces as UnknownHostException, so callers
        // see an ordinary DNS failure.
        try {
            return if (DuDns.isEnabled()) {
                lookupWithRetry(call, host)
            } else {
                lookupConcurrently(call, host)
            }
        } catch (ie: InterruptedException) {
            throw UnknownHostException("lookup $host interrupted")
        }
    }

    /**
     * Walks hosts in order: hostIndex is the host being queried and hasMore says whether the
     * delegate can still answer for it.
     */
    private class LookupState(val hosts: List<String> = emptyList()) {
        var hostIndex: Int = 0
        val results = DcdnDnsResults(null, null)
        var hasMore = true

        fun hasMoreHosts(): Boolean = hasMore || hostIndex < (hosts.size - 1)

        fun nextHost(): String {
            return when {
                // Once exhausted, e.g. index 1 of two hosts with hasMore false, the lookup fails
                // with UnknownHostException.
                !hasMoreHosts() -> throw UnknownHostException("dcdn no more query")
                hasMore -> hosts[hostIndex]
                else -> hosts[++hostIndex]
            }
        }
    }

    private object CnameSelector {

        /**
         * Returns the first config whose cumulative share of the non-negative rates reaches
         * sampleRate; with rates 45, 45 and 10, a sample of 0.3 picks the first, 0.6 the second
         * and 0.95 the third.
         */
        fun selectCname(configs: List<CnameConfig>, sampleRate: Double): CnameConfig {
            val total = configs.fold(0) { acc, config ->
                acc + config.rate.coerceAtLeast(0)
            }.toDouble()
            configs.indices.forEach { idx ->
                val sum = configs.subList(0, idx + 1).fold(0) { acc, config ->
                    acc + config.rate.coerceAtLeast(0)
                }
                if (sampleRate <= (sum / total)) {
                    return configs[idx]
                }
            }
            // Reached when sampleRate is above 1, the list is empty or no rate is positive,
            // because 0 divided by a zero total is NaN and no comparison with NaN holds.
            return CnameConfig()
        }

    }
}
