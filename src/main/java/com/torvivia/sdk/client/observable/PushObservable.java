package com.torvivia.sdk.client.observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * The implementation here delivers push payloads on the main thread.
 */
public interface PushObservable {

    /**
     * Observe push messages.
     *
     * @return The Observable of push messages.
     */
    @NotNull
    Observable<String> observePush();

}
