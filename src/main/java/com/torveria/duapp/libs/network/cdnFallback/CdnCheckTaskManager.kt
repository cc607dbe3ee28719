/*
 * Holds settings for a CDN reachability check, with shared state in the companion: the current
 * instance, results, host caches and a four-thread scheduled executor. Initializer.configure
 * replaces the instance under a lock on the class object. When the check is enabled it also
 * reports the settings through BM and submits a CdnCheckRunner for that instance to the executor.
 * Results start as Unknown.
 */
package com.torveria.duapp.libs.network.cdnFallback

import cdncheck.CdnCheckRunner
import com.torveria.duapp.libs.bpm.BM
import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor
import app.log2.AppLogger

class CdnCheckTaskManager(
    @JvmField val connectTimeout: Int = 5000,
    @JvmField val fallbackHostCheckWaitTime: Int = 1000,
    @JvmField val originHost: String = "",
    @JvmField val fallbackHost: String = ""
) {

    /**
     * Unknown is the starting value before any check has set a result.
     */
    enum class CdnCheckResult {
        Unknown,
        UnReachable,
        Reachable
    }

    companion object {
        @JvmField
        @Volatile
        var initialized = false

        /**
         * Each configure call with the check enabled queues its runner on this shared pool of four
         * threads.
         */
        @JvmField
        val executor: ShadowScheduledExecutor = ShadowScheduledExecutor(
            4,
            "\u200bcom.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager"
        )

        @JvmField
        @Volatile
        var instance: CdnCheckTaskManager? = null

        @JvmField
        @Volatile
        var result: CdnCheckResult? = CdnCheckResult.Unknown

        @JvmField
        @Volatile
        var lastResult: CdnCheckResult? = CdnCheckResult.Unknown

        @JvmField
        @Volatile
        var originHostCache: String = ""

        @JvmField
        @Volatile
        var fallbackHostCache: String = ""
    }

    object Initializer {
        @JvmStatic
        fun configure(
            originHost: String,
            connectTimeout: Int,
            fallbackHost: String,
            cdnCheckValid: Boolean,
            fallbackHostCheckWaitTime: Int
        ) {
            // Locking on the class object stops concurrent configure calls from interleaving
            // replacement of the instance with submission of its runner.
            synchronized(CdnCheckTaskManager::class.java) {
                // The instance is replaced even when cdnCheckValid is false, so a disabled
                // configuration still overwrites the previous settings.
                instance = CdnCheckTaskManager(
                    connectTimeout = connectTimeout,
                    fallbackHostCheckWaitTime = fallbackHostCheckWaitTime,
                    originHost = originHost,
                    fallbackHost = fallbackHost
                )
                if (cdnCheckValid) {
                    val map = HashMap<String, String>()
                    map["cdnFallbackEnable"] = "true"
                    // For example, with 5000, 1000, "a" and "b" this gives "cdnConnectTimeout:
                    // 5000, fallbackHostCheckWaitTime: 1000, originHost: a, fallbackHost: b".
                    map["cdnFallbackConfig"] = String.format(
                        "cdnConnectTimeout: %d, fallbackHostCheckWaitTime: %d, originHost: %s, fallbackHost: %s",
                        connectTimeout, fallbackHostCheckWaitTime, originHost, fallbackHost
                    )
                    BM.app().c("CdnFallbackEnable", map)
                    // Copies the volatile instance into a local non-null value, so the runner gets
                    // the manager built just above.
                    val cdnCheckTaskManager = instance ?: return
                    AppLogger.tag("CdnCheckTaskManager").info("CdnCheckTask init")
                    executor.execute(CdnCheckRunner(cdnCheckTaskManager))
                }
            }
        }
    }
}
