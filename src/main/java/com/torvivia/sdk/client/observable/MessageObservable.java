package com.torvivia.sdk.client.observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * The implementation here delivers messages on the main thread.
 */
public interface MessageObservable {

    /**
     * Observe messages.
     *
     * @return The Observable of messages.
     */
    @NotNull
    Observable<String> observeMessages();

}
