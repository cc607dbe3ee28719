/*
 * Consumes (lifecycle event, connection status) pairs built by LifecycleStatusPairer, and drives
 * both the connect-time monitoring window and the foreground or background status sent to the
 * server. ON_STOP arms a new window and tells the server the app is in the background. ON_RESUME
 * opens the window, schedules a 10 s timeout, tells the server the app is in the foreground if
 * authenticated, and posts the connected report. Other events are ignored.
 */
package com.torveria.duapp.libs.customer_service.boot;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import app.socket.SocketService;

import com.torveria.duapp.client.Client;
import com.torveria.duapp.client.business.Business;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torvivia.sdk.client.ClientInitializer;
import com.torvivia.sdk.entity.ConnectionStatus;

import common.function.ThrowingConsumer;

import kotlin.Pair;

public final class GroundStatusConsumer<T> implements ThrowingConsumer {
    public final DuSocketBoot socketBoot;

    public GroundStatusConsumer(DuSocketBoot socketBoot) {
        this.socketBoot = socketBoot;
    }

    @Override
    public final void accept(Object obj) {
        Pair pair = (Pair) obj;
        if (((Lifecycle.Event) pair.getFirst()) == Lifecycle.Event.ON_RESUME) {
            // The window opens only once per background cycle, because ON_STOP resets
            // monitorStartTime to 0. The start time is the later of now and lastSuccessTime, both
            // on the elapsedRealtime clock.
            if (this.socketBoot.isReportPending && this.socketBoot.monitorStartTime == 0) {
                long now = SystemClock.elapsedRealtime();
                long lastSuccessTime = this.socketBoot.lastSuccessTime;
                if (lastSuccessTime > now) {
                    this.socketBoot.monitorStartTime = lastSuccessTime;
                } else {
                    this.socketBoot.monitorStartTime = now;
                }

                // The timeout task fires 10000 ms after resume unless a report clears the handler
                // first.
                this.socketBoot.getDelayHandler().postDelayed(this.socketBoot.new ConnectTimeoutTask(this.socketBoot.monitorStartTime), 10000L);
            }
            if (((ConnectionStatus) pair.getSecond()).isAuthed()) {
                Business.AppGroundStatus.AppGroundStatusBuilder statusBuilder = Business.AppGroundStatus.newBuilder();
                statusBuilder.status = Business.AppGroundStatus.GroundStatus.Foreground.getNumber();
                Business.AppGroundStatus buildData = statusBuilder.build();
                ((SocketService) ClientInitializer.getService()).send(Client.OptCode.GroundSet, buildData.toByteString());
                // The report is posted to the main handler only when a window is open and nothing
                // has been sent for it yet.
                if (this.socketBoot.isReportPending && this.socketBoot.monitorStartTime != 0 && !this.socketBoot.hasReported) {
                    this.socketBoot.mainHandler.getValue().post(this.socketBoot.new ConnectedReportTask(this.socketBoot.monitorStartTime));
                }
            }
        } else if (((Lifecycle.Event) pair.getFirst()) == Lifecycle.Event.ON_STOP) {
            // Resets the window and cancels any pending timeout, so the next ON_RESUME starts
            // fresh monitoring.
            this.socketBoot.isReportPending = true;
            this.socketBoot.hasReported = false;
            this.socketBoot.monitorStartTime = 0;
            this.socketBoot.getDelayHandler().removeCallbacksAndMessages(null);
            // The background status is skipped when the remote flag "cancle_sync_app_back_status"
            // is true, while the foreground status has no such switch.
            if (((ConnectionStatus) pair.getSecond()).isAuthed() && !RemoteConfigHelper.getBoolean("customer_config", "cancle_sync_app_back_status", false)) {
                Business.AppGroundStatus.AppGroundStatusBuilder statusBuilder = Business.AppGroundStatus.newBuilder();
                statusBuilder.status = Business.AppGroundStatus.GroundStatus.Background.getNumber();
                Business.AppGroundStatus buildData = statusBuilder.build();
                ((SocketService) ClientInitializer.getService()).send(Client.OptCode.GroundSet, buildData.toByteString());
            }
        }
    }
}
