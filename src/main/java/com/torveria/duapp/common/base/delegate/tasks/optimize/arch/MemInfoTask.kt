/*
 * Collects memory figures for the running process and the device and reports them through
 * AppLogger and BM.app().logMap. The figures come from four places: the Java heap from Runtime,
 * process counters from /proc/self/status, keyword-filtered lines of /proc/self/maps, and system
 * memory from /proc/meminfo. onTaskRun compares a random threshold with a remotely configured
 * rate, then either reports once or schedules a repeating MemInfoTimerTask on tickTimer. Each
 * report calls collectStats, which overwrites the shared procStatus, memInfo and javaHeap objects
 * in place, and then reads those objects to build the summary and the log map. Failures are
 * counted, and from the third failure on the timer is cancelled.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.app.Application
import android.os.Build
import android.text.TextUtils
import androidx.annotation.Keep
import app.config2.ConfigCenter
import app.debug.EnvFlags
import app.log2.AppLogger
import app.task2.TaskBootstrap
import timer.TickTimer
import com.google.gson.Gson
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.rollbackSdk.Rollback
import java.io.BufferedReader
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.TimerTask
import kotlin.math.pow
import org.json.JSONArray

/**
 * 系统内存数据采集
 *
 * 以下指标在合适的时机记录、报警，跟进走势。
 *
 * [java]
 * 1. java堆内存统计信息
 *
 * [proc]
 * 1. VmSize: 进程占用的总虚拟内存
 * 2. VmRSS: 进程占用的总物理内存(Kb)
 * 3. Threads: 进程的线程数
 * 4. FDSize: 进程占用的文件描述符数
 *
 * [mem]
 * 1. MemTotal: 系统总内存
 * 2. MemFree: 系统空闲内存
 * 3. MemAvailable: 系统可用内存
 */
class MemInfoTask(application: Application): TaskBootstrap(application, TaskName, true) {
    companion object {
        private const val TaskName = "TASK_MemInfo"
        /**
         * Each pattern is applied with matchEntire to a trimmed line, so it must match the whole
         * line; for example "VmRSS:   12345 kB" gives group 1 = "12345". Threads and FDSize lines
         * carry no unit, so their patterns have no kB.
         */
        private val vssRegex = Regex("VmSize:\\s*(\\d+)\\s*kB")
        private val rssRegex = Regex("VmRSS:\\s*(\\d+)\\s*kB")
        private val threadsRegex = Regex("Threads:\\s*(\\d+)\\s*")
        private val fdRegex = Regex("FDSize:\\s*(\\d+)\\s*")
        private val totalRegex = Regex("MemTotal:\\s*(\\d+)\\s*kB")
        private val availableRegex = Regex("MemAvailable:\\s*(\\d+)\\s*kB")
        private val freeRegex = Regex("MemFree:\\s*(\\d+)\\s*kB")

        /*
         * maxRate的设置依据:
         * 1.32位上进程最大用户空间的为3G，系统预留了1G，所以最大虚拟内存为3G
         * 2.64位上使用到了48位虚拟地址，所以最大虚拟内存为2^48byte
         */
        private val maxRate = if(is64BitAbi()) ((2.0.pow(48)) / 1024).toFloat() else 3f * 1024 * 1024

        /**
         * Whether the device's primary CPU ABI is 64-bit.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun is64BitAbi(): Boolean {
            // Only these three ABI strings count as 64-bit; any other primary ABI gives false,
            // which selects the 32-bit config keys and the 3 GB limit.
            val cpuAbi = Build.CPU_ABI
            return cpuAbi == "arm64-v8a" || cpuAbi == "x86_64" || cpuAbi == "mips64"
        }

        /**
         * Returns group 1 as an Int, or 0 when the line does not match. It is also used for the
         * Threads and FDSize counts. A digit run too large for Int makes toInt throw, and
         * reportStats handles that as a failed report.
         */
        private fun parseKbValue(regex: Regex, inputString: String): Int {
            return regex.matchEntire(inputString.trim())?.groupValues?.getOrNull(1)?.toInt()?:0
        }
    }

    private val tag = "MemInfoTask"
    @JvmField val configKey = "MemInfo"
    /**
     * Re-read from the "ver" config on every collection, so each report carries the current value.
     */
    private var version = 0
    /**
     * Accumulates across all reports and is never reset by a success.
     */
    private var errorCount = 0
    /**
     * Wall-clock time of the first report that reached map building; 0 means none yet.
     */
    private var firstTickTime = 0L
    @JvmField var reserved = 0L
    private var tickCount = 0L

    @Keep
    data class ProcStatus(
        var thread: Int = 0,
        var maxThread: Int = 0,
        var fd: Int = 0,
        var maxFd: Int = 0,
        var vssInKb: Int = 0,
        var rssInKb: Int = 0,
        var vmRate: Float = 0f,
        var maps: String = "",
        var smaps: String = "",
    )
    /**
     * A single instance is reused for every report. If maps collection is later turned off, maps
     * keeps the text from the last run that read it.
     */
    private val procStatus = ProcStatus()

    @Keep
    data class MemInfo(
        var totalInKb: Int = 0,
        var freeInKb: Int = 0,
        var availableInKb: Int = 0,
        var rate: Float = 0f
    )
    private val memInfo = MemInfo()

    @Keep
    data class JavaHeap(
        var max: Long = 0,
        var total: Long = 0,
        var free: Long = 0,
        var used: Long = 0,
        var rate: Float = 0f
    )
    private val javaHeap = JavaHeap()

    private val tickTimer = TickTimer("\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.arch.MemInfoTask")

    override fun onTaskRun(name: String) {
        /**
         * rateFit holds when the random value is at most the rate. Debug builds use 2.0. Otherwise
         * the rate comes from an ABI-specific key, with -1.0 when the key is absent.
         */
        val threshold = ConfigCenter.getConfig().getRandom()
        val rate = if (EnvFlags.isDebug) 2.0 else
            RemoteConfigHelper.getDouble (
                -1.0,
                configKey,
                if (is64BitAbi()) "rate_546" else "rate_32_546"
            )
        val rateFit = threshold <= rate

        /**
         * afterRollback logs only when rateFit held, so sampled-out runs produce no rollback
         * record.
         */
        Rollback.runWithRollback(
            tag = "arch_MemInfoTask",
            block = {
                if (rateFit) {
                    val timerEnabled = RemoteConfigHelper.getBoolean(configKey, "timer_enabled", false)
                    if (timerEnabled) {
                        // start delay (ms)
                        val delay = RemoteConfigHelper.getInt (
                            0,
                            configKey,
                            "delay"
                        ) * 1000L
                        // tick period (ms)
                        val period = RemoteConfigHelper.getInt(30, configKey, "period") * 1000L
                        // Config values are in seconds. For example, delay 5 and period 30 give a
                        // first tick at 5000 ms and then one every 30000 ms.
                        MemInfoTimerTask(this).also { task ->
                            tickTimer.schedule(task, delay, period)
                        }
                    } else {
                        // Without the timer, stats are collected and reported exactly once.
                        reportStats()
                    }
                }
            },
            afterRollback = {
                if (rateFit) {
                    BM.app().logMap(configKey, mapOf("String1" to "rollback"))
                    AppLogger.tag(tag).error("rollback")
                }
            },
        )
    }

    internal fun collectStats() {
        version = RemoteConfigHelper.getInt(0, configKey, "ver")

        javaHeap.max = Runtime.getRuntime().maxMemory()
        javaHeap.total = Runtime.getRuntime().totalMemory()
        javaHeap.free = Runtime.getRuntime().freeMemory()
        javaHeap.used = javaHeap.total - javaHeap.free
        // For example, used 64 MB out of max 256 MB gives 0.25, which is logged as 25%.
        javaHeap.rate = (1.0f * javaHeap.used) / javaHeap.max

        // Reader.forEachLine closes the file when it finishes. A field whose line is absent keeps
        // its value from the previous collection.
        BufferedReader(File("/proc/self/status").reader(), DEFAULT_BUFFER_SIZE).forEachLine {
            if (it.startsWith("VmSize")) {
                procStatus.vssInKb = parseKbValue(vssRegex, it)
            } else if (it.startsWith("VmRSS")) {
                procStatus.rssInKb = parseKbValue(rssRegex, it)
            } else if (it.startsWith("Threads")) {
                procStatus.thread = parseKbValue(threadsRegex, it)
            } else if (it.startsWith("FDSize")) {
                procStatus.fd = parseKbValue(fdRegex, it)
            }
        }

        // maps/smaps的读取时间视具体情况而定,所以放在配置中进行比较灵活的配置
        val rateDebugOpt = if (EnvFlags.isDebug) true else {
            RemoteConfigHelper.getBoolean(
                configKey,
                if (is64BitAbi()) "maps_enabled" else "maps_enabled_32",
                false
            )
        }
        // Maps are read only in debug builds or when the ABI-specific flag is on.
        if (rateDebugOpt) {
            // The result is null when the configured array is empty or not valid JSON. Blank
            // entries are dropped, so a set left empty is also skipped below.
            val keywordSet = try {
                val jsonArray = JSONArray(
                    RemoteConfigHelper.getString(
                        configKey,
                        "maps_keyword",
                        "[]"
                    )
                )
                if (jsonArray.length() > 0) {
                    HashSet<String>().apply {
                        for (i in 0 until jsonArray.length()) {
                            val key = jsonArray.getString(i)
                            if (!TextUtils.isEmpty(key)) {
                                add(key)
                            }
                        }
                    }
                } else {
                    null
                }
            } catch (ignore: Throwable) {
                null
            }

            // any stops at the first keyword that matches, so a line is appended at most once.
            // symbol starts empty, which means lines are joined by "\n" with no leading newline.
            keywordSet?.takeIf { it.isNotEmpty() }?.let { set ->
                procStatus.maps = StringBuilder().also { hasBuilder ->
                    var symbol = ""

                    BufferedReader(File("/proc/self/maps").reader(), DEFAULT_BUFFER_SIZE).use { reader ->
                        do {
                            val line = reader.readLine()
                            if (line == null) {
                                break
                            }
                            set.any {
                                if (line.contains(it)) {
                                    hasBuilder.append(symbol).append(line)
                                    symbol = "\n"
                                    true
                                } else {
                                    false
                                }
                            }
                        } while (true)
                    }

                }.toString()
            }
        }

        BufferedReader(File("/proc/meminfo").reader(), DEFAULT_BUFFER_SIZE).forEachLine {
            if (it.startsWith("MemTotal")) {
                memInfo.totalInKb = parseKbValue(totalRegex, it)
            } else if (it.startsWith("MemFree")) {
                memInfo.freeInKb = parseKbValue(freeRegex, it)
            } else if (it.startsWith("MemAvailable")) {
                memInfo.availableInKb = parseKbValue(availableRegex, it)
            }
        }

        // maxRate is in kB: 2^38 on 64-bit and 3145728 (3 GB) on 32-bit. For example, a VmSize of
        // 1572864 kB on 32-bit gives 0.5.
        procStatus.vmRate = 1.0f * procStatus.vssInKb / maxRate
        // This is available divided by total, for example 2000000 / 4000000 = 0.5. A total of 0
        // yields 0 instead of dividing by zero.
        memInfo.rate = if (memInfo.totalInKb == 0) 0f else 1.0f * memInfo.availableInKb / memInfo.totalInKb
    }

    internal fun reportStats() {
        // These locals refer to the same objects that collectStats mutates, so reading them after
        // that call sees this report's values.
        val key = configKey
        val tag = tag
        val heap = javaHeap
        val info = memInfo
        val status = procStatus

        try {

            // Running collectStats inside the try sends I/O and parse failures to the error
            // report.
            collectStats()

            val typeName = "tick"
            val errorMsg = "success"
            // Percentages are truncated by toInt, so a ratio of 0.257 prints as 25%.
            val summary = StringBuilder()
                .append("[java] max:").append(heap.max).append(" used ratio:").append((heap.rate * 100).toInt()).append("%")
                .append("\n[proc] VmRss:").append(status.rssInKb).append("kB VmSize:").append(status.vssInKb).append("kB used ratio: ").append((status.vmRate * 100).toInt()).append("%")
                .append(" Threads:").append(status.thread).append(" FD:").append(status.fd)
                .append("\n[meminfo] MemTotal:").append(info.totalInKb).append("kB used ratio:").append((info.rate * 100).toInt()).append("%")
                .append(" MemFree:").append(info.freeInKb).append("kB MemAvailable:").append(info.availableInKb).append("kB")
                .toString()

            AppLogger.tag(tag).error(summary)

            val is64Bit = is64BitAbi()
            BM.app().logMap(key, HashMap<String, String>().also { hasMap ->
                hasMap["String1"] = errorMsg
                hasMap["String2"] = typeName
                hasMap["String3"] = summary
                hasMap["String4"] = status.maps
                hasMap["String5"] = status.smaps

                if (firstTickTime == 0L) {
                    firstTickTime = System.currentTimeMillis()
                }

                // Whole seconds since BaseApplication's startTime, truncated toward zero.
                val procActiveSeconds = ((System.currentTimeMillis() - BaseApplication.getInstance().startTime) / 1000.0).toInt()
                // Incremented only for reports that reached map building, so failed collections
                // are not counted.
                tickCount++

                hasMap["infos"] = Gson().toJson(hashMapOf<String, Any>(
                    "procStatus" to status,
                    "memInfo" to info,
                    "javaHeap" to heap,
                    "procStartTime" to BaseApplication.getInstance().startTime,
                    "firstTickTime" to firstTickTime,
                    "procActiveSeconds" to procActiveSeconds,
                    "tickNum" to tickCount
                ))
                // All values are strings because the map is String to String. Int5 and Int7
                // convert milliseconds to whole seconds before narrowing to Int.
                hasMap["Int1"] = if (is64Bit) "64" else "32"
                hasMap["Int2"] = (heap.rate * 100).toInt().toString()
                hasMap["Int3"] = (status.vmRate * 100).toInt().toString()
                hasMap["Int4"] = (info.rate * 100).toInt().toString()
                hasMap["Int5"] = (BaseApplication.getInstance().startTime / 1000).toInt().toString()
                hasMap["Int6"] = procActiveSeconds.toString()
                hasMap["Int7"] = (firstTickTime / 1000).toInt().toString()
                hasMap["Int8"] = tickCount.toString()
                hasMap["Int9"] = version.toString()

                hasMap["Long1"] = heap.max.toString()
                hasMap["Long2"] = heap.free.toString()
                hasMap["Long3"] = heap.total.toString()
                hasMap["Long4"] = heap.used.toString()

                hasMap["Long5"] = status.vssInKb.toString()
                hasMap["Long6"] = status.rssInKb.toString()
                hasMap["Long7"] = status.thread.toString()
                hasMap["Long8"] = status.maxThread.toString()
                hasMap["Long9"] = status.fd.toString()
                hasMap["Long10"] = status.maxFd.toString()

                hasMap["Long11"] = info.totalInKb.toString()
                hasMap["Long12"] = info.freeInKb.toString()
                hasMap["Long13"] = info.availableInKb.toString()
            })

        } catch (throwable: Throwable) {
            // Because the count is cumulative, three failures in total, not three in a row, reach
            // the cancel branch.
            errorCount++
            val errorMsg = "error"
            BM.app().logMap(key, HashMap<String, String>().also { hashMap ->
                hashMap["String1"] = errorMsg
                hashMap["String2"] = throwable.message ?: ""
                hashMap["String3"] = StringWriter().apply {
                    throwable.printStackTrace(PrintWriter(this))
                }.toString()
                hashMap["Long1"] = errorCount.toString()

                // From the third failure onward, each error record is marked "cancel" and
                // tickTimer.cancel() is called, including in the single-report path.
                if (errorCount >= 3) {
                    hashMap["String4"] = "cancel"
                    tickTimer.cancel()
                }
            })
            AppLogger.tag(tag).wtf("get meminfo error", throwable)
        }
    }
}

/**
 * MemInfo定时器任务
 */
private class MemInfoTimerTask(at: MemInfoTask): TimerTask() {
    /**
     * The timer holds the task only weakly; once it has been collected, run does nothing.
     */
    private val task = WeakReference(at)

    override fun run() {
        task.get()?.reportStats()
    }
}
