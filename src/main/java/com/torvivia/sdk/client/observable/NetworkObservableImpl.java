/*
 * Reads the network status that NetworkCallbackImpl pushes into SystemEmitter's BehaviorSubject,
 * either as a stream or as a single current value.
 */
package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.NetworkStatus;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public final class NetworkObservableImpl implements NetworkObservable {

    @NotNull
    public final BehaviorSubject<NetworkStatus> subject;

    public NetworkObservableImpl() {
        subject = SystemEmitter.INSTANCE.getMNetworkSubject();
    }

    @Override
    public final @NotNull
    Observable<NetworkStatus> observeNetwork() {
        return subject.hide();
    }

    @NotNull
    @Override
    public final NetworkStatus getNetworkStatus() {
        NetworkStatus result = subject.getValue();
        // Until the first callback emits, the subject is empty and the status defaults to
        // UNAVAILABLE.
        return result == null ? NetworkStatus.UNAVAILABLE : result;
    }
}
