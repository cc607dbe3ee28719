/*
 * Handles a failed login reply: it always clears loginInProgress and logs the error. Only for
 * ServerResponseException does it record UN_AUTH, mark the client unauthenticated and report the
 * message and code to the listener.
 */
package com.torvivia.core;

import com.torvivia.core.model.ServerMessage;
import com.torvivia.sdk.client.observable.AuthEmitter;
import com.torvivia.sdk.entity.ConnectionStatus;

/**
 * A failure processing logic when logging in to the torvivia.
 */
public final class LoginFailureHandler extends PromisedReply.FailureCallback<ServerMessage> {

    public final Torvivia torvivia;

    public LoginFailureHandler(Torvivia torvivia){
        this.torvivia = torvivia;
    }

    @Override
    public final PromisedReply<ServerMessage> onFailure(Exception err) {
        torvivia.loginInProgress = false;

        torvivia.logger.warnIf(true, "TorviviaBiz", "login failed", err);

        if (err instanceof ServerResponseException) {
            // Every server error marks the connection UN_AUTH, whatever its code.
            AuthEmitter.INSTANCE.recordStatus("im", ConnectionStatus.UN_AUTH);

            ServerResponseException e = (ServerResponseException) err;
            int code = e.getCode();
            String reason = e.getMessage();

            if (code == 401) {
                // Unauthenticated: reset the stored credentials.
                torvivia.authToken = null;
                torvivia.loginCredentials = null;
            }

            // Other exception types leave authenticated and the stored credentials untouched; for
            // server errors this becomes false whether or not the code was 401.
            torvivia.authenticated = false;
            torvivia.listener.onLogin(e.getMessage(), null, e.getCode());
        }

        // Wraps the same exception in a new reply for the rest of the chain.
        return new PromisedReply<>(err);
    }
}
