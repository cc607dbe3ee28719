/*
 * Records the elapsedRealtime of each network status change into the shared lastSuccessTime and
 * traces it. ConnectMonitorAction uses that time to trim its reported duration, and
 * GroundStatusConsumer uses it to push back a window's start.
 */
package com.torveria.duapp.libs.customer_service.boot;

import android.os.SystemClock;

import app.tracking.Log2;

import com.torvivia.sdk.entity.NetworkStatus;

import common.function.ThrowingConsumer;

public final class NetworkChangeConsumer<T> implements ThrowingConsumer {
    public final DuSocketBoot socketBoot;

    public NetworkChangeConsumer(DuSocketBoot socketBoot) {
        this.socketBoot = socketBoot;
    }

    @Override
    public final void accept(Object obj) {
        NetworkStatus status = (NetworkStatus) obj;
        socketBoot.lastSuccessTime = SystemClock.elapsedRealtime();
        Log2.trace("DuSocketBoot", "Network changed: " + status);
    }
}
