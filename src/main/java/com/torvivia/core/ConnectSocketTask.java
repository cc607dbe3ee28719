/*
 * Runs one connect or reconnect attempt for a WebSocketConnection. Listeners hear onConnectStart,
 * the URI may be refreshed from the optional provider, and listeners then hear onConnect with the
 * URI in use. The socket connects either by blocking reconnect or by connect plus a bounded latch
 * wait. Failures inside the try, including a connection still CONNECTING at the end, go to
 * connection.handleError.
 */
package com.torvivia.core;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import net.elvilio.WebSocketListener2;

public final class ConnectSocketTask implements Runnable {
    public final WebSocketConnection connection;
    public final boolean reconnect;

    public ConnectSocketTask(WebSocketConnection connection, boolean reconnect) {
        this.connection = connection;
        this.reconnect = reconnect;
    }

    @Override
    public void run() {
        WebSocketConnection connection = this.connection;
        boolean reconnect = this.reconnect;
        if (connection.listeners != null && connection.listeners.size() > 0) {
            // Iterates a copied array so listener changes during the callbacks cannot disturb the
            // loop; a listener exception here is outside the try and escapes run.
            WebSocketListener2[] listenerArray = connection.listeners.toArray(new WebSocketListener2[0]);
            int length = listenerArray.length;

            for(int i = 0; i < length; ++i) {
                WebSocketListener2 listener = listenerArray[i];
                listener.onConnectStart(connection);
            }
        }

        try {
            URI normalizeUri = null;
            if (connection.uriProvider != null) {
                try {
                    // Provider, parse and normalize failures are swallowed, and null or empty
                    // strings are skipped; either way the previous connection.uri stays in use.
                    String uriString = connection.uriProvider.provideUri();
                    if (uriString != null && !uriString.equals("")) {
                        normalizeUri = WebSocketConnection.normalizeUri(new URI(uriString));
                    }
                } catch (Exception ignored) {
                }

                if (normalizeUri != null) {
                    connection.uri = normalizeUri;
                }
            }

            if (connection.listeners != null && !connection.listeners.isEmpty()) {
                int length2;
                int i2;
                WebSocketListener2[] listenerArray2 = connection.listeners.toArray(new WebSocketListener2[0]);
                length2 = listenerArray2.length;

                for(i2 = 0; i2 < length2; ++i2) {
                    WebSocketListener2 listener2 = listenerArray2[i2];
                    listener2.onConnect(connection.uri);
                }
            }

            Logger2.getLogger(connection.logTag).infoIf("Connection", "syncConnectSocket:start reconnect=" + reconnect + ";connection=" + connection, true);
            if (reconnect) {
                connection.reconnectBlocking(TimeUnit.MILLISECONDS);
            } else {
                connection.connect();
                // Waits at most 5000 ms; onConnected fires only if the latch reaches zero in time,
                // otherwise execution falls through to the state check.
                if (connection.connectLatch.await(5000L, TimeUnit.MILLISECONDS)) {
                    connection.connectCallback.onConnected();
                }
            }

            Logger2.getLogger(connection.logTag).infoIf("Connection", "syncConnectSocket:end reconnect=" + reconnect + ";connection=" + connection, true);
            // Under the connection's monitor, a state still CONNECTING turns a stalled attempt
            // into ConnectBlockingException for the catch block.
            synchronized (connection) {
                if (connection.state == WebSocketConnection.State.CONNECTING) {
                    Logger2.getLogger(connection.logTag).infoIf("Connection", "syncConnectSocket:Connect Blocking, current status = State.CONNECTING", true);
                    throw new ConnectBlockingException("syncConnectSocket:Connect Blocking, current status = State.CONNECTING");
                }
            }
        } catch (Exception exception) {
            // Only NullPointerException and ConnectBlockingException set retryDelay to 10; other
            // exceptions, such as an interrupted await, keep the current value.
            if (exception instanceof NullPointerException) {
                connection.retryDelay = 10L;
            }
            if (exception instanceof ConnectBlockingException) {
                connection.retryDelay = 10L;
            }
            connection.handleError("app-exp", exception);
        }
    }
}
