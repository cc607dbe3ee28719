/*
 * Measures the app's network traffic and turns it into "networkUsage" metric events. start() sets
 * up the counter collector, the boot-time and day-start baselines and the listeners, then runs a
 * startup task once and a periodic task on the APM executor. fillTraffic() reads the counters into
 * a TimeNetworkMetrics, and buildEvent() compares two such samples. State lives in the companion
 * object and is shared by every call: the day-start snapshot kept in CacheStore, the last
 * component and host snapshots, page breadcrumbs and queued video metrics. buildEvent() advances
 * the host and breadcrumb state only when needUpdate is true, and stop() cancels the schedule and
 * removes the listeners.
 */
package app.netstats

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import app.apm.JsonUtil
import app.apm.core.ApmThreads
import app.appstate.AppStateMonitor
import app.appstate.AppStateMonitor.StateListener
import app.breadcrumb.BreadcrumbHub
import app.breadcrumb.BreadcrumbListener
import app.network.NetworkUsage
import app.network.TrafficUtils2
import app.report2.BiReporter
import app.traffic.NetworkMetricsCollector
import clock.HybridClock
import com.renralin.observability.api.breadcrumb.Breadcrumb
import com.torveria.duapp.libs.duapm2.MetricEvent
import com.torveria.duapp.libs.duapm2.api.traffic.TimeNetworkMetrics
import com.torveria.duapp.libs.duapm2.network.model.ComponentTraffic
import com.torveria.duapp.libs.duapm2.network.model.ComponentTrafficDiff
import com.torveria.duapp.libs.duapm2.network.model.HostTraffic
import com.torveria.duapp.libs.duapm2.network.okhttp.OkHttpTrafficTracker
import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState
import com.torveria.duapp.libs.duapm2.support.PlayVideoMetric
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry
import monitor.core.CacheStore
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The single instance is the listener registered for breadcrumbs and app state, and it builds the
 * events. Almost all of its state is static in the companion, so it outlives any one start/stop
 * cycle.
 */
@SuppressLint("StaticFieldLeak")
class TrafficMonitor : BreadcrumbListener, StateListener {
    /**
     * The background start time is taken from HybridClock, the same clock buildEvent() reads, so
     * the two values can be subtracted to get how long the app has been in the background. Going
     * to the foreground resets it to 0.
     */
    override fun onProcessStateChanged(applicationState: ApplicationProcessState) {
        if (applicationState.isBackGround) {
            inBackground = true
            backgroundSinceMillis = HybridClock.shared.now()
        } else {
            inBackground = false
            backgroundSinceMillis = 0
        }
    }

    /**
     * Only "page" breadcrumbs are kept. The list is shared with buildEvent(), which copies and
     * clears it, so both sides lock on breadcrumbLock.
     */
    override fun onBreadcrumb(breadcrumb: Breadcrumb) {
        if (breadcrumb.type == "page") {
            synchronized(breadcrumbLock) {
                breadcrumbs.add(breadcrumb)
            }
        }
    }

    /**
     * Options read by start() and buildEvent(). intervalMillis of 0 or less keeps the current
     * sampleIntervalMillis. hostStatsEnabled or hostCallsEnabled turns on the OkHttp listener and
     * the host section of each event.
     */
    class TrafficConfig(
        val enabled: Boolean,
        @JvmField val verbose: Boolean,
        val intervalMillis: Long,
        @JvmField val uploadEnabled: Boolean,
        val hugeUsageLimitBytes: Long,
        val dailyLimitBytes: Long,
        val minReportBytes: Long,
        val hostStatsEnabled: Boolean,
        @JvmField val hostCallsEnabled: Boolean,
        val breadcrumbsEnabled: Boolean,
        val componentStatsEnabled: Boolean,
        @JvmField val playVideoEnabled: Boolean
    )

    companion object {
        /**
         * CacheStore key under which the JSON of the day-start snapshot is stored.
         */
        private const val TRAFFIC_METRICS = "toDayBeginningNetworkTraffic"
        /**
         * Page breadcrumbs gathered since the last event built with needUpdate. Guarded by
         * breadcrumbLock.
         */
        private val breadcrumbs = ArrayList<Breadcrumb>()
        private val breadcrumbLock = Any()
        /**
         * Set in start(). fillTraffic() locks on it, so calling fillTraffic() before start()
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var sampler: NetworkMetricsCollector

        private lateinit var prefStore: CacheStore
        @JvmField
        var sampleIntervalMillis: Long = 10000
        /**
         * Handle of the periodic sampling task, kept so stop() can cancel it.
         */
        private var scheduledTask: ScheduledFuture<*>? = null
        lateinit var config: TrafficConfig
        /**
         * Day key in dayFormat ("yyyy-MM-dd"). buildEvent() compares it with the day of each
         * sample to spot a day change.
         */
        private var today: String = ""

        // 记录本次开机时间
        private var uptimeStartMillis: Long = 0
        /**
         * The object that start() registers as the breadcrumb and state listener.
         */
        @JvmField
        val instance: TrafficMonitor = TrafficMonitor()

        @JvmField
        @Volatile
        var running = false

        //region Host section

        private var lastHostTraffic = emptyMap<String, HostTraffic>()

        //endregion
        // region Component Section
        private var isSampling = false
        @JvmField
        var inBackground = false
        /**
         * HybridClock time when the app last went to the background, or 0 in the foreground.
         */
        private var backgroundSinceMillis: Long = 0
        /**
         * Copy-on-write, so buildEvent() can snapshot it while other threads add or remove
         * sources.
         */
        private val componentSources = CopyOnWriteArrayList<MemorySource>()

        /**
         * Per-component totals from the previous buildEvent(). The next call subtracts them to get
         * deltas.
         */
        private var lastComponentTraffic = ArrayList<ComponentTraffic>()

        //endregion
        // region PlayVideoMetric section
        private val playVideoMetrics = Collections.synchronizedList(mutableListOf<PlayVideoMetric>())
        //endregion

        private lateinit var lastSnapshot: TimeNetworkMetrics
        /**
         * Sample taken when start() runs, or dayBeginningMetrics if that read fails.
         */
        @JvmField
        var baselineMetrics: TimeNetworkMetrics? = null
        /**
         * Zero counters stamped with the boot time, so a diff against it gives usage since boot.
         */
        lateinit var dayBeginningMetrics: TimeNetworkMetrics

        @SuppressLint("ConstantLocale")
        val dayFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        )

        private var verbose = true


        /**
         * Returns the stored snapshot only if its timestamp falls on today in the default locale.
         * Otherwise it stores the boot-time baseline under the key and returns that instead.
         * Either way `today` is set to the current date first.
         */
        fun loadDayBeginningMetrics(): TimeNetworkMetrics? {
            today = dayFormat.format(System.currentTimeMillis())
            val todayStr = today

            val s = prefStore.getString(TRAFFIC_METRICS, null)
            if (s != null) {
                val m = JsonUtil.parseJson(s, TimeNetworkMetrics::class.java)
                if (m != null && dayFormat.format(m.timestamp) == todayStr) {
                    return m
                }
            }
            var json: String? = null
            try {
                val metrics = dayBeginningMetrics
                // If serialization throws, json stays null and null is passed to putString.
                json = JsonUtil.getGson().toJson(metrics)
            } catch (e: Exception) {
            }
            prefStore.putString(TRAFFIC_METRICS, json)
            return dayBeginningMetrics
        }

        /**
         * Makes m the new start of "today". lastSnapshot, which todayMetrics is measured from, and
         * `today` both follow m's timestamp, and the snapshot is persisted for later launches.
         */
        fun saveDayBeginningMetrics(m: TimeNetworkMetrics) {
            today = dayFormat.format(m.timestamp)
            lastSnapshot = m
            var json: String? = null
            try {
                json = JsonUtil.getGson().toJson(m)
            } catch (e: Exception) {
            }
            prefStore.putString(TRAFFIC_METRICS, json)
        }

        /**
         * Returns false without touching m when the counters can't be read, when
         * preferNetworkStats is already false, or when the collector's check on current versus
         * previous fails. In that last case an error is reported and preferNetworkStats stays
         * false, so later calls also return false.
         */
        @JvmStatic
        fun fillTraffic(m: TimeNetworkMetrics): Boolean {
            synchronized(sampler) {
                if (!sampler.preferNetworkStats || !sampler.source.fillCounters(sampler.current)) {
                    return@fillTraffic false
                }

                // The result of the current-versus-previous check becomes the collector's flag,
                // which gates every later read.
                sampler.preferNetworkStats =
                    NetworkMetricsCollector.updateIfNotDecreased(sampler.current, sampler.previous)
                if (!sampler.preferNetworkStats) {
                    BiReporter.reportError(
                        null, "TrafficMonitor", "流量采集间隔出现负增长情况",
                        "now  mobileTx" + sampler.current[3] + sampler.current[7] + " mobileRx" + sampler.current[2] + sampler.current[6] + " wifiTx" + sampler.current[1] + sampler.current[5] + " wifiRx" + sampler.current[0] + sampler.current[4] + "\n" +
                                " prev  mobileTx" + sampler.previous[3] + sampler.previous[7] + " mobileRx" + sampler.previous[2] + sampler.previous[6] + " wifiTx" + sampler.previous[1] + sampler.previous[5] + " wifiRx" + sampler.previous[0] + sampler.previous[4]
                    )
                    return@fillTraffic false
                }

                val supportHF = sampler.source.supportsHistory()
                m.totalBytes = 0
                m.txBytes = 0
                m.rxBytes = 0
                m.mobileTxBytes = 0
                m.mobileRxBytes = 0
                m.wifiTxBytes = 0
                m.wifiRxBytes = 0

                // Adds the counters from index 0 of the array, and also from index 4 when the
                // source supports history. The fields are zeroed above so the sums don't build on
                // stale values.
                NetworkMetricsCollector.addBytes(m, sampler.current, 0)
                if (supportHF) {
                    NetworkMetricsCollector.addBytes(m, sampler.current, 4)
                }
                // Totals are derived from the four directional fields. For example, mobileTx 300
                // and wifiTx 700 give tx 1000; with rx 2000 the total is 3000.
                m.txBytes = (m.mobileTxBytes + m.wifiTxBytes)
                m.rxBytes = (m.mobileRxBytes + m.wifiRxBytes)
                m.totalBytes = (m.txBytes + m.rxBytes)
                return@fillTraffic true
            }
        }

        fun registerEventListener() {
            // The registered flag under the lock means repeated calls register the factory only
            // once.
            synchronized(OkHttpTrafficTracker.lock) {
                if (!OkHttpTrafficTracker.registered) {
                    OkHttpTrafficTracker.registered = true
                    EventListenerRegistry.register(OkHttpTrafficTracker.eventListenerFactory)
                }
            }
        }

        /**
         * Runs even if nothing was registered, clearing the flag so a later start() registers
         * again.
         */
        fun unregisterEventListener() {
            synchronized(OkHttpTrafficTracker.lock) {
                val factory = OkHttpTrafficTracker.eventListenerFactory
                EventListenerRegistry.factories.remove(factory)
                OkHttpTrafficTracker.registered = false
            }
        }
    }

    /**
     * Builds one event from the delta between two samples. It returns null if the sample predates
     * boot, or if the app has been in the background for more than a minute with too little
     * traffic. When needUpdate is true it also rolls the day, the host baseline and the breadcrumb
     * list forward.
     */
    @SuppressLint("LogNotTimber")
    @Synchronized
    fun buildEvent(
        currTraffic: TimeNetworkMetrics, prevTraffic: TimeNetworkMetrics, needUpdate: Boolean
    ): MetricEvent? {
        val diff = currTraffic.diff(prevTraffic, null)
        val currTime = currTraffic.timestamp
        val beginTime = prevTraffic.timestamp
        // Example: wall time 1,000,000 ms with 400,000 ms since boot gives uptimeStartMillis
        // 600,000; a sample stamped 599,999 yields no event.
        if (currTime < uptimeStartMillis) {
            return null
        }
        // Queued video metrics are taken and cleared even when this call later returns null, so
        // those entries are dropped.
        val componentTraffic = playVideoMetrics.toTypedArray()
        playVideoMetrics.clear()

        // On the first update of a new day, the current sample becomes the day start, so
        // todayMetrics below comes out as zero.
        if (needUpdate && dayFormat.format(currTraffic.timestamp) != today) {
            saveDayBeginningMetrics(currTraffic)
        }

        val uptimeMetrics = currTraffic.diff(dayBeginningMetrics, null)

        var todayMetrics = currTraffic.diff(lastSnapshot, null)
        var todayTrafficReset = false
        if (todayMetrics.totalBytes < 0) {
            todayTrafficReset = true
            // today's counter went backwards: rebase today on the uptime start
            saveDayBeginningMetrics(dayBeginningMetrics)
            todayMetrics = uptimeMetrics
        }
        var usageInBg = false
        // Example: minReportBytes 1024 in the background for 90 s. A delta of 800 bytes returns
        // null, while 5000 bytes gives an event tagged usageInBg.
        if (inBackground && HybridClock.shared.now() - backgroundSinceMillis > 60 * 1000L) {
            if (diff.totalBytes <= config.minReportBytes) {
                return null
            }
            usageInBg = true
        }
        val event = MetricEvent("networkUsage")
        if (todayTrafficReset) {
            event.setTag("todayTrafficReset", true)
        }
        event.setProperty("totalBytesValue", currTraffic.totalBytes);
        event.setProperty("rxBytesValue", currTraffic.rxBytes);
        event.setProperty("txBytesValue", currTraffic.txBytes);
        // The threshold is 209,715,200 bytes, checked against the cumulative counter in
        // currTraffic rather than the delta. The raw now/prev fields are attached for inspection.
        if(currTraffic.totalBytes > 200 * 1024 * 1024) {
            event.setTag("abnormalEvent", true)
            event.setProperty("nowMobileRxBytes", currTraffic.mobileRxBytes);
            event.setProperty("nowMobileTxBytes", currTraffic.mobileTxBytes);
            event.setProperty("nowWifiRxBytes", currTraffic.wifiRxBytes);
            event.setProperty("nowWifiTxBytes", currTraffic.wifiTxBytes);
            event.setProperty("prevMobileRxBytes", prevTraffic.mobileRxBytes);
            event.setProperty("prevMobileTxBytes", prevTraffic.mobileTxBytes);
            event.setProperty("prevWifiRxBytes", prevTraffic.wifiRxBytes);
            event.setProperty("prevWifiTxBytes", prevTraffic.wifiTxBytes);
        }
        // 开始时间与结束时间作为属性将会上报，这部分流量为最近一段时间的
        event.setProperty("beginTime", beginTime)
        event.setProperty("endTime", currTime)
        event.setMetric("totalBytes", diff.totalBytes)
        event.setMetric("rxBytes", diff.rxBytes)
        event.setMetric("txBytes", diff.txBytes)
        event.setMetric("mobileRxBytes", diff.mobileRxBytes)
        event.setMetric("mobileTxBytes", diff.mobileTxBytes)
        event.setMetric("wifiRxBytes", diff.wifiRxBytes)
        event.setMetric("wifiTxBytes", diff.wifiTxBytes)

        event.setTag("today", today)
        event.setMetric("todayTotalBytes", todayMetrics.totalBytes)
        event.setMetric("uptime", currTime - uptimeStartMillis)
        event.setMetric("uptimeTotalBytes", uptimeMetrics.totalBytes)
        // Compares usage since boot, not since the previous sample, with the limit.
        if (uptimeMetrics.totalBytes > config.hugeUsageLimitBytes) {
            event.setTag("exceedHugeUsageLimit", true)
        } else {
            event.setTag("exceedHugeUsageLimit", false)
        }
        event.setMetric("uptimeRxBytes", uptimeMetrics.rxBytes)
        event.setMetric("uptimeTxBytes", uptimeMetrics.txBytes)

        event.setTag("isFirstLaunchInDevice", AppStateMonitor.firstLaunch)
        event.setTag("isFirstLaunchInCurAppVersion", AppStateMonitor.firstUserLaunch)
        event.setTag("usageInBg", usageInBg)
        if (componentSources.isNotEmpty()) {
            // Each source's current wifi plus mobile bytes become its total.
            val currentCmpTrafficStats = componentSources.toTypedArray().map {
                val name = it.sourceName
                val wifiBytes = it.wifiBytes
                val mobileBytes = it.mobileBytes
                ComponentTraffic(name, wifiBytes + mobileBytes, wifiBytes, mobileBytes)
            }
            val diffStats = ArrayList<ComponentTraffic>(currentCmpTrafficStats.size)
            val diffMap = linkedMapOf<String, ComponentTrafficDiff>()
            // Example: last total 500 and current 800 record a delta of 300. A current 500 records
            // nothing. A name missing from the last list records its full totals.
            currentCmpTrafficStats.forEach { curr ->
                diffStats.add(curr)
                var find = false
                lastComponentTraffic.forEach { last ->
                    if (last.name == curr.name) {
                        find = true
                        val diff = curr.totalBytes - last.totalBytes
                        if (diff > 0) {
                            diffMap.put(
                                curr.name, ComponentTrafficDiff(
                                    curr.name, diff, curr.wifiBytes - last.wifiBytes,
                                    curr.mobileBytes - last.mobileBytes,
                                    curr.totalBytes
                                )
                            )
                        }
                    }
                }
                if (!find) {
                    diffMap.put(
                        curr.name, ComponentTrafficDiff(
                            curr.name, curr.totalBytes, curr.wifiBytes, curr.mobileBytes, curr.totalBytes
                        )
                    )
                }
            }
            // Replaced on every call, whatever needUpdate is, so the next deltas start from here.
            lastComponentTraffic = diffStats
            event.setProperty("componentTrafficStats", diffMap)
        }
        if (componentTraffic.isNotEmpty()) {
            event.setProperty("playVideoMetrics", componentTraffic)
        }

        // host section
        var totalCallCount = 0
        if (config.hostStatsEnabled || config.hostCallsEnabled) {
            @Suppress("UNCHECKED_CAST")
            val currentSnapshot = NetworkUsage.instance.snapshot(needUpdate) as LinkedHashMap<String, HostTraffic>
            @Suppress("UNCHECKED_CAST")
            val snapshotDiff = TrafficUtils2.diffTraffic(currentSnapshot, lastHostTraffic) as LinkedHashMap<String, HostTraffic>
            // The delta entries get the full transaction list from the current snapshot, not a
            // difference of lists. callCount is that list's size, and the sizes add up into
            // totalCallCount.
            snapshotDiff.entries.forEach { diff ->
                val trfc = currentSnapshot.get(diff.key)
                diff.value.httpTransactions = (trfc?.httpTransactions ?: arrayListOf())
                diff.value.callCount = diff.value.httpTransactions.size
                totalCallCount += diff.value.callCount
            }
            event.setProperty("hostStats", snapshotDiff)
            if (verbose) {
                snapshotDiff.entries.forEach { diff ->
                    diff.value.httpTransactions.forEach { ht ->
                    }
                }
            }
            event.setMetric("callCount", totalCallCount)
            // Without needUpdate the host baseline stays put, so the next delta covers this
            // interval again.
            if (needUpdate) {
                lastHostTraffic = currentSnapshot
            }
        }
        // breadcrumbs
        if (config.breadcrumbsEnabled) {
            synchronized(breadcrumbLock) {
                event.setProperty("breadcrumbs", breadcrumbs.toList())
            }
        }
        // The breadcrumbs are attached above under the lock but cleared only on an update, so
        // non-updating events repeat them.
        if (needUpdate) {
            synchronized(breadcrumbLock) {
                breadcrumbs.clear()
            }
        }
        return event
    }

    /**
     * The mirror of [stop]: takes the config, the counters' sampler and store, the baselines (the
     * device's boot as the uptime start, with zero counters; today's start as stored, else the boot;
     * the previous sample as read now), the breadcrumb / app-state / OkHttp listeners, and samples
     * every intervalMillis. The startup report (usage since boot) runs once.
     */
    @Synchronized
    fun start(context: Context, config: TrafficConfig) {
        // A second start() while running, or a disabled config, does nothing.
        if (running || !config.enabled) {
            return
        }
        Companion.config = config
        verbose = config.verbose
        if (config.intervalMillis > 0) {
            sampleIntervalMillis = config.intervalMillis
        }
        sampler = NetworkMetricsCollector.getInstance(context)
        prefStore = CacheStore.INSTANCE
        // Wall time minus time since boot gives the wall-clock moment of device boot.
        uptimeStartMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        dayBeginningMetrics = TimeNetworkMetrics().also { it.timestamp = uptimeStartMillis }
        lastSnapshot = loadDayBeginningMetrics() ?: dayBeginningMetrics
        val now = TimeNetworkMetrics()
        baselineMetrics = if (fillTraffic(now)) now else dayBeginningMetrics
        if (config.breadcrumbsEnabled) {
            BreadcrumbHub.listeners.addIfAbsent(this)
        }
        AppStateMonitor.addStateListener(this)
        if (config.hostStatsEnabled || config.hostCallsEnabled) {
            registerEventListener()
        }
        val executor = ApmThreads.getApmExecutor()
        executor.execute(StartupMetricsTask())
        // The first periodic run comes one full interval after start, with the default of 10000
        // ms.
        scheduledTask = executor.scheduleAtFixedRate(
            TimeMetricsTask(config), sampleIntervalMillis, sampleIntervalMillis, TimeUnit.MILLISECONDS
        )
        running = true
    }

    /**
     * cancel(false) lets a sample that is already running finish. The day snapshot, host and
     * component baselines and breadcrumbs are kept for a later start().
     */
    @Synchronized
    fun stop() {
        running = false
        scheduledTask?.cancel(false)
        scheduledTask = null
        BreadcrumbHub.listeners.remove(this)
        AppStateMonitor.removeStateListener(this)
        unregisterEventListener()
        playVideoMetrics.clear()
    }
}
