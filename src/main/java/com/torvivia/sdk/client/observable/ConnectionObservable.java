/*
 * Contract for watching connection status as a stream and for reading the latest status for a uid.
 */
package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.ConnectionStatus;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public interface ConnectionObservable {

    @NotNull
    Observable observeConnection();

    @NotNull
    ConnectionStatus getConnectionStatus(@NotNull String uid);

}
