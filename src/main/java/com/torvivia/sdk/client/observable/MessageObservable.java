package com.torvivia.sdk.client.observable;

import org.jetbrains.annotations.NotNull;

import reactive.ApiCall;

/**
 * The implementation here delivers messages on the main thread.
 */
public interface MessageObservable {

    /**
     * Observe messages.
     *
     * @return The ApiCall of messages.
     */
    @NotNull
    ApiCall<String> observeMessages();

}
