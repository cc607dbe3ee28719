package cdncheck

import app.log2.AppLogger
import com.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager
import java.net.InetSocketAddress
import java.net.Socket

/**
 * One CDN check of a CdnCheckTaskManager's settings: it connects to the origin host (port 443)
 * within connectTimeout, then, after fallbackHostCheckWaitTime, to the fallback host. It records
 * the origin's result (the one before in lastResult) and the hosts checked, and marks the
 * fallback ready (CdnCheckTaskManager.initialized) when the fallback host answers.
 */
class CdnCheckRunner(private val manager: CdnCheckTaskManager) : Runnable {

    override fun run() {
        val origin = reachable(manager.originHost)
        CdnCheckTaskManager.lastResult = CdnCheckTaskManager.result
        CdnCheckTaskManager.result =
            if (origin) CdnCheckTaskManager.CdnCheckResult.Reachable else CdnCheckTaskManager.CdnCheckResult.UnReachable
        CdnCheckTaskManager.originHostCache = manager.originHost
        Thread.sleep(manager.fallbackHostCheckWaitTime.toLong())
        val fallback = reachable(manager.fallbackHost)
        CdnCheckTaskManager.fallbackHostCache = manager.fallbackHost
        CdnCheckTaskManager.initialized = fallback
        AppLogger.tag("CdnCheckTaskManager").info("CdnCheckTask done, origin $origin, fallback $fallback")
    }

    private fun reachable(host: String): Boolean {
        if (host.isEmpty()) return false
        return try {
            Socket().use { it.connect(InetSocketAddress(host, 443), manager.connectTimeout) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
