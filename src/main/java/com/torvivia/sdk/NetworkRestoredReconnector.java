package com.torvivia.sdk;

import com.torvivia.sdk.entity.NetworkStatus;

import io.reactivex.functions.Consumer;

/**
 * The IM daemon's network watcher (UlcClientDaemon.startMonitoring): when the network comes back,
 * the daemon tries to reconnect (TryReconnectTask keeps its 2 s spacing and its enabled check).
 */
public final class NetworkRestoredReconnector implements Consumer<NetworkStatus> {
    public final UlcClientDaemon daemon;

    public NetworkRestoredReconnector(UlcClientDaemon daemon) {
        this.daemon = daemon;
    }

    @Override
    public final void accept(NetworkStatus status) {
        if (status.isAvailable()) {
            UlcClientDaemon.tryReconnect();
        }
    }
}
