/*
 * Tracks and reports how the IM connection attempt went. ConnectedReportTask subscribes to the
 * connection service's connect-state stream through a MonitorResultConsumer that wraps a
 * ConnectMonitorAction built from this instance and the start time. ConnectTimeoutTask calls
 * connectMonitorFailReport with the same start time. After a fail report is sent, hasReported
 * blocks further ones until it is cleared, and isInitialScene switches later reports to the second
 * scene. Both tasks catch every Throwable and only log it.
 */
package com.torveria.duapp.libs.customer_service.boot

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import bridge.SessionProvider
import app.report.CustomerReporter
import connection.ConnectionService
import app.tracking.Log2
import com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava.CompositeDisposableHelper
import com.torveria.duapp.libs.customer_service.ubt.TimedReportTask
import com.torvivia.sdk.DuIMManager
import com.torvivia.sdk.client.ClientInitializer
import com.torvivia.sdk.client.ObservableFactory
import com.torvivia.sdk.client.observable.NetworkObservable

class DuSocketBoot {

    companion object {
        /**
         * One shared instance, created once under a lock on first access (Java: instance.getValue()).
         */
        @JvmField
        val instance: Lazy<DuSocketBoot> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DuSocketBoot()
        }
        
    }

    val mCompositeDisposableHelper by lazy { CompositeDisposableHelper() }
    /**
     * Exposed as the Lazy itself rather than as a delegated property, so Java callers use
     * mainHandler.getValue(); delayHandler is a separate main-looper Handler.
     */
    @JvmField
    val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }
    val delayHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    @JvmField
    var lastSuccessTime = 0L
    /**
     * Compared against the monitored window in connectMonitorFailReport to trim opt_duration.
     */
    @JvmField
    var monitorStartTime: Long = 0L
    /**
     * Set after a fail report; while true, connectMonitorFailReport sends nothing.
     */
    @JvmField
    var hasReported = false
    // 上报中的 scene：true 为 "0"，false 为 "1"
    @JvmField
    var isInitialScene = true
    @JvmField
    var isReportPending = true

    /**
     * 连接监控失败上报：仅在 isReady、会话有效且尚未上报时上报一次
     */
    fun connectMonitorFailReport(startTime: Long) {
        // AppLifecycleManager.AppObserver sets this true on ON_START and false on ON_STOP; no
        // report is sent while it is false.
        val isReady = DuIMManager.INSTANCE.ready
        val netAvailable = ObservableFactory.getObservable(NetworkObservable::class.java)
            .getNetworkStatus().isAvailable()
        val session = SessionProvider.currentSession()
        if (isReady) {
            // A null session yields null, which is treated as false; both userId and token must be
            // non-empty.
            val hasSession = session?.let {
                !TextUtils.isEmpty(it.userId) && !TextUtils.isEmpty(it.token)
            }
            if ((hasSession ?: false) && !hasReported) {
                val initialScene = isInitialScene
                // startTime must come from SystemClock.elapsedRealtime for this difference to be
                // meaningful.
                val duration = SystemClock.elapsedRealtime() - startTime
                val monitorStart = monitorStartTime
                val map = linkedMapOf("result" to "0")
                map["scene"] = if (initialScene) "0" else "1"
                // 若 monitorStartTime 落在本次监控区间内，则只统计其之后的时长
                val endTime = startTime + duration
                // Example: startTime 1000 and now 5000 give duration 4000 and endTime 5000;
                // monitorStart 3000 gives 2000, while 0, 1000 or 6000 keep 4000.
                val optDuration = if (monitorStart > startTime && monitorStart < endTime) {
                    endTime - monitorStart
                } else {
                    duration
                }
                map["opt_duration"] = optDuration.toString()
                map["reachable"] = if (netAvailable) "1" else "0"
                // The timed task carries the full duration; only the opt_duration entry is
                // trimmed.
                CustomerReporter.reportTimedEvent(TimedReportTask(duration, map))
                Log2.trace(
                    "DuSocketBoot",
                    "connectMonitorFailReport scene=${if (!initialScene) "1" else "0"},netAvailable=$netAvailable,duration=$duration,opt_time=${map["opt_duration"]}"
                )
                isInitialScene = false
                isReportPending = false
                lastSuccessTime = 0L
                hasReported = true
            }
        }
    }

    /**
     * 启动连接结果监控任务
     */
    inner class ConnectedReportTask(private val startTime: Long) : Runnable {
        override fun run() {
            try {
                (ClientInitializer.getService() as ConnectionService).observeConnectState(
                    MonitorResultConsumer<Any>(ConnectMonitorAction(this@DuSocketBoot, startTime))
                )
            } catch (e: Throwable) {
                Log2.logLevel("DuSocketBoot", "connectMonitorAndReport error", e)
            }
        }
    }

    inner class ConnectTimeoutTask(private val startTime: Long) : Runnable {
        override fun run() {
            try {
                connectMonitorFailReport(startTime)
            } catch (e: Throwable) {
                Log2.logLevel("DuSocketBoot", "connectMonitorFailReport error", e)
            }
        }
    }

}
