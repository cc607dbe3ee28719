/*
 * Probes whether the host of the connection URI answers within 3000 ms and only logs the outcome,
 * changing no connection state. Resolution failures, a null URI or host, and probe errors are
 * caught and logged as warnings.
 */
package com.torvivia.core;

import java.net.InetAddress;

import logging.Logger2;

public final class ReachabilityCheckTask implements Runnable {
    public final WebSocketConnection connection;

    public ReachabilityCheckTask(WebSocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        WebSocketConnection connection = this.connection;
        String logTag = connection.logTag;
        try {
            if (InetAddress.getByName(connection.uri.getHost()).isReachable(3000)) {
                Logger2.getLogger(logTag).debugIf("Connection", "checkReachable:isReachable=true", false);
            } else {
                Logger2.getLogger(logTag).infoIf("Connection", "checkReachable:isReachable=false", true);
            }
        } catch (Exception e) {
            Logger2.getLogger(logTag).warnIf(true, "Connection", "checkReachable:failed", e);
        }
    }
}
