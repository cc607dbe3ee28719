/*
 * Creates a dcdn event listener only for calls to the configured source host, and supplies the two
 * reactions it runs. recoverAction runs after a connection-level failure and drops every cached
 * DNS result. missHandler runs when the origin looks missing. It evicts the route's pooled
 * connections, copies failedRecoveryNew from the config and, if a recovery time is set, arms one
 * shared timeout. When that timeout ends, it clears the flag and the cache. The companion fields
 * hold this state across all calls.
 */
package com.torveria.duapp.libs.dcdn

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.connection.RealConnectionPool
import okio.Timeout
import java.util.concurrent.TimeUnit

internal class DcdnRollbackMonitor(private val dns: DcdnDns): EventListener.Factory {

    /**
     * Passed to each listener as onCallFailed; after clearing resultCache it calls logger for the
     * source host and the current cname host.
     */
    private val recoverAction: () -> Unit = {
        dns.apply {
            resultCache.clear()
            logger(config.sourceHost)
            logger(currentCname.host)
        }
    }

    /**
     * Passed as onOriginMissing; pool.evictAll drops connections on the failed route before any
     * recovery is scheduled.
     */
    private val missHandler: (Route, RealConnectionPool) -> Unit = { failedRoute, pool ->
        val failedRecoveryTime = dns.config.failedRecoveryTime
        OkHttpLogger.logInfo(
            "DcdnDns",
            "dcdn monitor , miss x-origin , will recover at $failedRecoveryTime "
        )
        failedRecoveryNew = dns.config.failedRecoveryNew

        pool.evictAll(failedRoute)
        if (failedRecoveryTime > 0) {
            // The config holds seconds, so a failedRecoveryTime of 30 gives a 30000 ms deadline.
            val duration = failedRecoveryTime * 1000
            val timeout = {
                OkHttpLogger.logInfo(
                    "DcdnDns",
                    "dcdn monitor , recover"
                )
                failedRecoveryNew = false
                dns.apply {
                    resultCache.clear()
                    logger(config.sourceHost)
                    logger(currentCname.host)
                }
            }
            // The class lock and the null check keep at most one pending timeout, so later misses
            // do not push the recovery time back.
            synchronized(DcdnRollbackMonitor::class.java) {
                if (recoveryTimeout == null) {
                    recoveryTimeout = RollbackTimeout(timeout).apply {
                        timeout(duration, TimeUnit.MILLISECONDS)
                        enter()
                    }
                }
            }
        }
    }

    override fun create(call: Call): EventListener {
        // Calls to any other host, or any call while dcdn is disabled, get a listener that does
        // nothing.
        return if (dns.config.enabled && dns.config.sourceHost == call.request().url().host()) {
            DcdnEventListener(dns.config, recoverAction, missHandler)
        } else {
            EventListener.NONE
        }
    }

    companion object {
        var recoveryTimeout: Timeout? = null
        var failedRecoveryNew = false
    }
}
