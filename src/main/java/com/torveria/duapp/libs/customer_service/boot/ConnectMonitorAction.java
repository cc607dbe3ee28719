/*
 * Reports how long the socket took to reach a result with code 300 after a monitoring window
 * opened, as one timed event per window. It shares state with GroundStatusConsumer and
 * NetworkChangeConsumer through the fields of one DuSocketBoot. Results arrive either through
 * invoke, as a Kotlin function, or through MonitorResultConsumer, and both lead to
 * reportConnectMonitor. After reporting it closes the window, so later results are ignored until
 * an ON_STOP reopens it.
 */
package com.torveria.duapp.libs.customer_service.boot;

import android.os.SystemClock;

import app.report.CustomerReporter;
import app.tracking.Log2;

import com.torveria.duapp.libs.customer_service.ubt.TimedReportTask;
import com.torvivia.sdk.DuIMManager;
import com.torvivia.sdk.client.ObservableFactory;
import com.torvivia.sdk.client.observable.NetworkObservable;

import common.result.CodedResult;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ConnectMonitorAction implements Function1 {
    public final DuSocketBoot socketBoot;
    public final long startRealtime;

    public ConnectMonitorAction(DuSocketBoot socketBoot, long startRealtime) {
        this.socketBoot = socketBoot;
        this.startRealtime = startRealtime;
    }

    /**
     * Does nothing unless the SDK is ready, no report has been sent yet and the result code is
     * 300. Any other code leaves the window open.
     */
    public final void reportConnectMonitor(@NotNull CodedResult<Void> codedResult) {
        boolean isSDKReady = DuIMManager.INSTANCE.ready;
        // Network availability is sampled at report time and sent as "reachable".
        boolean netAvailable = ObservableFactory.Companion.getObservable(NetworkObservable.class)
                .getNetworkStatus().isAvailable();
        if (isSDKReady && !socketBoot.hasReported && codedResult.code == 300) {
            boolean isInitialScene = socketBoot.isInitialScene;
            long duration = SystemClock.elapsedRealtime() - this.startRealtime;
            long lastSuccessTime = socketBoot.lastSuccessTime;
            LinkedHashMap properties = new LinkedHashMap();
            properties.put("result", "1");
            // The scene is "0" for the first window after setup and "1" for later ones.
            properties.put("scene", isInitialScene ? "0" : "1");
            long optDuration = duration;
            long startTime = this.startRealtime;
            // 网络在监控期间变化时，只统计变化之后的耗时
            if (lastSuccessTime > startTime && lastSuccessTime < duration + startTime) {
                optDuration = duration + startTime - lastSuccessTime;
            }
            properties.put("opt_duration", String.valueOf(optDuration));
            properties.put("reachable", netAvailable ? "1" : "0");
            // The event carries the full duration, while the trimmed value goes only in the
            // properties.
            CustomerReporter.reportTimedEvent(new TimedReportTask(duration, properties));
            StringBuilder builder = new StringBuilder("connectMonitorAndReport scene=");
            builder.append(isInitialScene ? "0" : "1").append(",netAvailable=").append(netAvailable).append(",duration=");
            Log2.trace("DuSocketBoot",
                    builder.append(duration).append(",opt_time=").append((String) properties.get("opt_duration")).toString());

            socketBoot.isInitialScene = false;// 重置初始化标记
            socketBoot.isReportPending = false;
            socketBoot.monitorStartTime = 0;
            socketBoot.hasReported = true;
            // Setting hasReported and clearing the pending state blocks any second report.
            // Clearing the delay handler also drops the 10 s timeout task that
            // GroundStatusConsumer posted for this window.
            socketBoot.getDelayHandler().removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final Object invoke(Object codedResult) {
        reportConnectMonitor((CodedResult) codedResult);
        return Unit.INSTANCE;
    }
}
