package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.NetworkStatus;

import io.reactivex.subjects.a_2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public final class NetworkObservableImpl implements NetworkObservable {

    @NotNull
    public final a_2<NetworkStatus> subject;

    public NetworkObservableImpl() {
        subject = (a_2) SystemEmitter.networkSubject.getValue();
    }

    @Override
    public final @NotNull
    Observable<NetworkStatus> observeNetwork() {
        // Unlike push and messages there is no observeOn, so updates arrive on the thread that
        // called onNext.
        return subject.hide();
    }

    @NotNull
    @Override
    public final NetworkStatus getNetworkStatus() {
        NetworkStatus result = subject.d();
        // A null status is reported as UNAVAILABLE.
        return result == null ? NetworkStatus.UNAVAILABLE : result;
    }
}
