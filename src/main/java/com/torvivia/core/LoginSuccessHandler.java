/*
 * Handles a successful login reply: the result must be a ServerMessage, loginInProgress is cleared
 * first, then the control part is applied and the login finished, in that order.
 */
package com.torvivia.core;

import com.torvivia.core.model.ServerMessage;

/**
 * A successful processing logic when logging in to the torvivia.
 */
public final class LoginSuccessHandler extends PromisedReply.SuccessCallback {

    public final Torvivia torvivia;

    public LoginSuccessHandler(Torvivia torvivia) {
        this.torvivia = torvivia;
    }

    @Override
    public final PromisedReply onSuccess(Object result) throws Exception {
        ServerMessage pkt = (ServerMessage) result;
        torvivia.loginInProgress = false;

        Torvivia.applyLoginResult(torvivia, pkt.ctrl);

        Torvivia.finishLogin(torvivia, pkt.ctrl);

        return null;
    }
}
