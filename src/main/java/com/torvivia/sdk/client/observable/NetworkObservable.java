/*
 * Contract for observing network availability and for reading its current status without
 * subscribing.
 */
package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.NetworkStatus;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public interface NetworkObservable {

    @NotNull
    Observable<NetworkStatus> observeNetwork();

    @NotNull
    NetworkStatus getNetworkStatus();
}
