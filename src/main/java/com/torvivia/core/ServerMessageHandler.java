/*
 * Casts each successful result to ServerMessage, so any other type fails with ClassCastException,
 * hands it with the subscriber's outer object to ConnectionHandler.handleMessage, and returns
 * null.
 */
package com.torvivia.core;

import com.torvivia.core.model.ServerMessage;

/**
 * Passes a server reply to the enclosing connection handler.
 */
public final class ServerMessageHandler extends PromisedReply.SuccessCallback {

    public final Torvivia.ConnectionHandler.Callback subscriber;

    public ServerMessageHandler(Torvivia.ConnectionHandler.Callback subscriber){
        this.subscriber = subscriber;
    }

    @Override
    public final PromisedReply onSuccess(Object result) throws Exception {
        ServerMessage pkt = (ServerMessage) result;
        Torvivia.ConnectionHandler.handleMessage(subscriber.outer, pkt);
        return null;
    }

}
