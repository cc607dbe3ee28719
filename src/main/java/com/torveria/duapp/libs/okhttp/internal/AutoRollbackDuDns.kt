/*
 * Answers OkHttp DNS lookups through the shared DuDns resolver when it is enabled and through a
 * lazily created NewDns otherwise, deciding on every call. Construction sets up DuDns once, under
 * a lock on the DuDns object: configs, executor, network monitor, a DuRealDns delegate with a
 * system-resolver fallback, an optional host preload and event listener registration. Later
 * instances find a delegate already set and skip all of it.
 */
package com.torveria.duapp.libs.okhttp.internal

import android.content.Context
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.DuDns
import com.torveria.duapp.libs.dns.DuDnsEventListenerFactory
import com.torveria.duapp.libs.dns.DuRealDns
import com.torveria.duapp.libs.dns.internal.DnsTask
import com.torveria.duapp.libs.dns.internal.PreloadRequest
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.ndns.NewDns
import com.torveria.duapp.libs.okhttp.OkConfigs
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import okhttp3.Call
import okhttp3.Dns
import okhttp3.OkHttpLab

class AutoRollbackDuDns(
    val context: Context,
    val executor: ExecutorService,
    initConfigs: OkConfigs
) : Dns {
    private val newDnsLazy = lazy {
        // The class lock keeps one NewDns.instance across all AutoRollbackDuDns objects, but each
        // object still reassigns NewDns.executor the first time its lazy value is read.
        synchronized(NewDns::class.java) {
            NewDns.executor = executor
            if (NewDns.instance == null) {
                NewDns.instance = NewDns(context)
            }
        }
        NewDns.instance ?: throw IllegalStateException("not init!")
    }

    init {
        val dnsConfig = initConfigs.duDns
        val start = System.nanoTime()
        // DuDns is shared; only the first instance sets it up and logs the cost
        val alreadyInitialized = synchronized(DuDns) {
            if (DuDns.delegate != null) {
                return@synchronized true
            }
            DuDns.configs = dnsConfig
            DuDns.executor = executor
            DuDns.networkState = NetworkMonitor(context)
            // Any throw while building DuRealDns is logged and replaced with the system resolver,
            // so delegate is still set and later instances treat setup as done.
            val dns: DnsResolver = try {
                DuRealDns(dnsConfig, DuDns.networkState, executor)
            } catch (e: Throwable) {
                DuDnsLogger.logError("DuDns", "init error", e)
                DuDns.SystemDnsResolver
            }
            DuDns.delegate = dns

            // Preloading runs on the executor, off the constructing thread, and only when DNS is
            // enabled and at least one host is listed.
            if (dnsConfig.enable && dnsConfig.preloadHostList.isNotEmpty()) {
                executor.execute(DnsTask(PreloadRequest(dnsConfig.preloadHostList, executor), 0))
            }
            OkHttpLab.ENABLE_FAST_DNS = DuDns.isEnabled()

            EventListenerRegistry.register(DuDnsEventListenerFactory())
            false
        }
        if (!alreadyInitialized) {
            // Converts nanoseconds to milliseconds, e.g. 2_500_000 ns logs as 2.5 ms.
            val cost = (System.nanoTime() - start) / 1_000_000.0
            DuDnsLogger.logDebug("DuDns init $dnsConfig , cost $cost ms")
        }
    }

    // Falls back to NewDns while DuDns is disabled
    override fun lookup(hostname: String): List<InetAddress> {
        // isEnabled is checked again on every call, so a change in DuDns state is picked up on the
        // next lookup without rebuilding this object.
        return if (!DuDns.isEnabled()) {
            newDnsLazy.value
        } else {
            DuDns
        }.lookup(hostname)
    }

    override fun lookup2(call: Call, hostname: String): Dns.Result {
        return if (!DuDns.isEnabled()) {
            newDnsLazy.value
        } else {
            DuDns
        }.lookup2(call, hostname)
    }
}
