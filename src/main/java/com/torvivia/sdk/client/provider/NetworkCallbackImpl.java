/*
 * Turns system connectivity callbacks into log lines and status updates. Only "available" and
 * "lost" change the status; "losing" is only logged.
 */
package com.torvivia.sdk.client.provider;

import android.net.ConnectivityManager;
import android.net.Network;

import com.torvivia.sdk.client.observable.SystemEmitter;
import com.torvivia.sdk.entity.NetworkStatus;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

/**
 * Feeds ConnectivityManager callbacks into SystemEmitter.mNetworkSubject, which
 * NetworkObservableImpl reads.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    /**
     * Supplies the logger that every callback writes to.
     */
    public final NetworkProvider provider;

    public NetworkCallbackImpl(NetworkProvider provider) {

        this.provider = provider;
    }

    @Override
    public final void onAvailable(@NotNull Network network) {
        super.onAvailable(network);
        provider.getLogger().infoIf("IMClient", "network available", true);


        BehaviorSubject subject = SystemEmitter.INSTANCE.getMNetworkSubject();
        // A BehaviorSubject keeps this value, so later subscribers and getNetworkStatus see
        // AVAILABLE at once.
        subject.onNext(NetworkStatus.AVAILABLE);
    }

    @Override
    public final void onLosing(@NotNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        // No status is emitted here, so the subject keeps its last value until onLost fires.
        provider.getLogger().infoIf("IMClient", "network losing", true);
    }

    @Override
    public final void onLost(@NotNull Network network) {
        super.onLost(network);
        provider.getLogger().infoIf("IMClient", "network lost", true);

        BehaviorSubject subject = SystemEmitter.INSTANCE.getMNetworkSubject();
        // This emits UNAVAILABLE, the same value getNetworkStatus returns before any callback has
        // fired.
        subject.onNext(NetworkStatus.UNAVAILABLE);
    }

}
