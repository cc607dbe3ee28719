package com.torvivia.sdk.client.observable;

import org.jetbrains.annotations.NotNull;

import reactive.ApiCall;

/**
 * The implementation here delivers push payloads on the main thread.
 */
public interface PushObservable {

    /**
     * Observe push messages.
     *
     * @return The ApiCall of push messages.
     */
    @NotNull
    ApiCall<String> observePush();

}
