/*
 * On ON_RESUME, forces a reconnect when the SDK is marked as initialised but the connection is
 * down. Other lifecycle events do nothing.
 */
package com.torveria.duapp.libs.customer_service.boot;

import app.log.OctopusKit;

import androidx.lifecycle.Lifecycle;

import com.torvivia.sdk.DuIMManager;
import com.torvivia.sdk.UlcClientDaemon;

import common.function.ThrowingConsumer;

public final class ResumeReconnectConsumer<T> implements ThrowingConsumer {
    public final DuSocketBoot socketBoot;

    public ResumeReconnectConsumer(DuSocketBoot socketBoot) {
        this.socketBoot = socketBoot;
    }

    @Override
    public final void accept(Object obj) {
        if (((Lifecycle.Event) obj) == Lifecycle.Event.ON_RESUME) {
            boolean socketConnected = DuIMManager.INSTANCE.connection.isConnected();
            // While OctopusKit.sKfSdkInited is false, no reconnect happens even if the connection
            // is down.
            if (OctopusKit.sKfSdkInited && !socketConnected) {
                UlcClientDaemon.forceReconnect();
            }
        }
    }
}
