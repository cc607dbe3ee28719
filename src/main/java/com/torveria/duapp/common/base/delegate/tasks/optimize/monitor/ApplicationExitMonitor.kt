/*
 * Reports why the app's main process last ended, once for each new exit, using the platform's
 * historical exit records on Android 11 and later. A single instance, created through the
 * synchronized holder, runs reportAppExitReason. That method takes the latest main-process exit
 * newer than the timestamp stored in multi-process MMKV, builds a flat string map and sends it
 * through CrashReporter. It then stores that exit's timestamp so the next call skips it. In debug
 * environments it also calls a developer class through reflection, once before sending and once
 * after, and it finally records the exit key in an in-memory set on a background thread.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.debug.EnvFlags
import app.log2.AppLogger
import appinfo.AppInfoUtils
import com.torveria.duapp.common.helper.DuThreadPool
import com.tencent.mmkv.MMKV
import com.torvivia.core.codec.CrashReporter

@Suppress("unused")
internal class ApplicationExitMonitor private constructor(private val application: Application) {
    companion object {
        /**
         * Written only by ExitMonitorHolder.getOrCreate, which runs under the holder's lock.
         */
        private var instance: ApplicationExitMonitor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): ApplicationExitMonitor {
            return holder.getOrCreate(application)
        }

        private val holder = ExitMonitorHolder()
    }

    private class ExitMonitorHolder {
        @Synchronized
        fun getOrCreate(application: Application): ApplicationExitMonitor {
            var monitor = ApplicationExitMonitor.instance
            if (monitor == null) {
                monitor = ApplicationExitMonitor(application)
                ApplicationExitMonitor.instance = monitor
            }
            return monitor
        }
    }

    /**
     * The main process is the one whose name equals the package name; any other process returns
     * from reportAppExitReason without reporting.
     */
    private val isMainProcess = this.application.packageName == AppInfoUtils.getProcessName(this.application)
    private val cache = ExitInfoCache()

    fun reportAppExitReason() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        if (!this.isMainProcess) {
            return
        }
        val context: Context = this.application
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Passing 0 for both pid and maxNum requests the records of every process in the package,
        // with no limit on how many are returned.
        val applicationExitInfoList = manager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
        if (applicationExitInfoList.isEmpty()) {
            AppLogger.tag("achilles").info("applicationExitInfoList isEmpty")
            return
        }

        var appExitInfo: ApplicationExitInfo? = null
        // Defaults to 0, so on the first run every recorded exit qualifies.
        val lastTimestamp =
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getLong("process_exit_time", 0)

        // latest exit of this process since the last report
        appExitInfo = applicationExitInfoList.filter {
            TextUtils.equals(context.packageName, it.processName)
        }.filter {
            it.timestamp > lastTimestamp
        }.filter {
            it.timestamp < System.currentTimeMillis()
        }.sortedWith(ExitInfoTimestampComparator()).reversed().firstOrNull()

        if (appExitInfo != null) {
            val appExitInfoMap = HashMap<String, String>()
            val reason = appExitInfo!!.reason
            val pid = appExitInfo!!.pid

            appExitInfoMap["Long1"] = reason.toString()
            appExitInfoMap["Long2"] = appExitInfo!!.timestamp.toString()
            appExitInfoMap["Long3"] = appExitInfo!!.status.toString()
            appExitInfoMap["Long4"] = appExitInfo!!.importance.toString()
            appExitInfoMap["Long5"] = appExitInfo!!.pss.toString()
            appExitInfoMap["String1"] = appExitInfo!!.description.toString()
            appExitInfoMap["String2"] = pid.toString()
            var isLowMemoryKillReportSupported = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("lowMemoryKillReportSupported", "unknown")
            // Platform support for low-memory kill reports is queried once, then read back from
            // MMKV as supported or unsupported on later calls.
            if (isLowMemoryKillReportSupported == "unknown") {
                isLowMemoryKillReportSupported = if (ActivityManager.isLowMemoryKillReportSupported()) "supported" else "unsupported"
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("lowMemoryKillReportSupported", isLowMemoryKillReportSupported)
            }
            appExitInfoMap["isLowMemoryKillReportSupported"] = isLowMemoryKillReportSupported.toString()
            appExitInfoMap["applicationExitInfo"] = appExitInfo!!.toString()

            // Any reflection failure, including a missing class, is logged as a warning and the
            // report continues without signalInfo.
            if (EnvFlags.enabled) {
                try {
                    val crashTest = Class.forName("com.torveria.duapp.modules.developer.safecenter.CrashTest").getMethod("get").invoke(null)
                    val signalCat = Class.forName("com.torveria.duapp.modules.developer.safecenter.CrashTest").getMethod("getHistoricalProcessExitStack", Context::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            .invoke(crashTest,context,lastTimestamp,appExitInfo!!.timestamp) as String?
                    if (!signalCat.isNullOrEmpty()) {
                        appExitInfoMap["signalInfo"] = signalCat
                    }
                } catch (e: Exception) {
                    AppLogger.tag("achilles").log(Log.WARN, e, "getHistoricalProcessExitStack error")
                }
            }
            appExitInfoMap["section"] = "app_process_exit_reason"
            AppLogger.tag("achilles").info("${appExitInfo}")
            CrashReporter.sendCrashLog(appExitInfoMap)
            // Stored only after sendCrashLog returns. If it throws, the same exit is picked again on the
            // next call.
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putLong("process_exit_time", appExitInfo!!.timestamp)

            // Runs after the new timestamp has been stored, and receives the chosen exit info
            // together with the previous stored timestamp.
            if (EnvFlags.enabled) {
                try {
                    val crashTest = Class.forName("com.torveria.duapp.modules.developer.safecenter.CrashTest").getMethod("get").invoke(null)
                    Class.forName("com.torveria.duapp.modules.developer.safecenter.CrashTest").getMethod("handleCrashAnrExtra", ApplicationExitInfo::class.java, Long::class.javaPrimitiveType)
                            .invoke(crashTest, appExitInfo, lastTimestamp)
                } catch (e: Exception) {
                    AppLogger.tag("achilles").log(Log.WARN, e, "getHistoricalProcessExitStack error")
                }
            }

            DuThreadPool.execute {
                // Keys are the status and timestamp joined by an underscore; for example, status 9
                // at timestamp 5000 gives 9_5000. A key that is already present is not added
                // again.
                if (this.cache.containsKey(
                        appExitInfo!!.status,
                        appExitInfo!!.timestamp
                    )
                ) return@execute
                this.cache.add(
                    appExitInfo!!.status,
                    appExitInfo!!.timestamp
                )
            }
        }
    }

    private class ExitInfoTimestampComparator : java.util.Comparator<ApplicationExitInfo> {
        override fun compare(a: ApplicationExitInfo?, b: ApplicationExitInfo?): Int {
            // compareValues orders a null timestamp before any non-null one.
            return compareValues(a?.timestamp, b?.timestamp)
        }
    }

    private class ExitInfoCache {
        private val keys = HashSet<String>()

        /**
         * Both methods lock the cache instance because pool threads may call them concurrently.
         * The set lives only in memory and empties when the process restarts.
         */
        @Synchronized
        fun containsKey(status: Int, timestamp: Long): Boolean = keys.contains("${status}_$timestamp")

        @Synchronized
        fun add(status: Int, timestamp: Long) {
            keys.add("${status}_$timestamp")
        }
    }
}
