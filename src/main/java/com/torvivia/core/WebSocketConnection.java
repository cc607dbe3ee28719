package com.torvivia.core;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import net.elvilio.WebSocket2;
import net.elvilio.WebSocketListener2;

import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.Role;
import org.java_websocket.framing.Framedata;

/**
 * Stand-in for the IM client's socket to the IM server (a server this build has no copy of):
 * it keeps the connection's state, uri and listeners as the client's code reads them, but every
 * connect attempt ends in the connection's own error path ("no-server"), which closes it and
 * tells the listeners; nothing is ever sent or received.
 */
public class WebSocketConnection implements WebSocket2 {

    public enum State { NEW, CONNECTING, OPEN, CLOSED }

    /** Supplies a fresh server address before each connect attempt. */
    public interface UriProvider {
        String provideUri();
    }

    /** Told once a connect attempt's wait is over. */
    public interface ConnectCallback {
        void onConnected();
    }

    public final List<WebSocketListener2> listeners = new CopyOnWriteArrayList<>();
    public final String logTag;
    public volatile URI uri;
    public UriProvider uriProvider;
    public volatile State state = State.NEW;
    public volatile long retryDelay;
    public volatile CountDownLatch connectLatch = new CountDownLatch(1);
    public Object uploadCallback;
    public final Socket socket = new Socket();

    public final ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onConnected() {
            if (state == State.OPEN) {
                for (WebSocketListener2 listener : listeners) {
                    listener.onOpen(WebSocketConnection.this);
                }
            }
        }
    };

    public WebSocketConnection(URI uri, String logTag) {
        this.uri = normalizeUri(uri);
        this.logTag = logTag;
    }

    /** Gives a uri without a port the scheme's default one (443 for wss, 80 for ws). */
    public static URI normalizeUri(URI uri) {
        if (uri == null || uri.getPort() != -1) {
            return uri;
        }
        int port = "wss".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        try {
            URI base = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), port, null, null, null);
            return new URI(base.toString() + (uri.getRawPath() == null ? "" : uri.getRawPath())
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                    + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment()));
        } catch (Exception e) {
            return uri;
        }
    }

    public synchronized boolean isOpen() {
        return state == State.OPEN;
    }

    /** Starts a connect attempt; with no IM server it fails at once through handleError. */
    public void connect() {
        synchronized (this) {
            state = State.CONNECTING;
            connectLatch = new CountDownLatch(1);
        }
        handleError("no-server", new NotConnectedException("No IM server to connect to: " + uri));
    }

    /** Reconnects: closes what is left and connects again. */
    public void reconnectBlocking(TimeUnit unit) {
        disconnect();
        connect();
    }

    /** Closes the connection (by this side) and tells the listeners. */
    public void disconnect() {
        close(false, 1000, "disconnect");
    }

    /** Logs the error, tells the listeners, and closes the connection. */
    public void handleError(String reason, Exception exception) {
        Logger2.getLogger(logTag).warnIf(true, "Connection", "handleError:" + reason, exception);
        for (WebSocketListener2 listener : listeners) {
            listener.onError(this, exception);
        }
        close(false, 1006, reason);
    }

    /** Sends a text frame; fails while the connection is not open. */
    public void send(String text) throws NotConnectedException {
        if (!isOpen()) {
            throw new NotConnectedException("No connection");
        }
    }

    /** Sends a text frame; sendText callers have checked isOpen first. */
    public void sendText(String text) {
        try {
            send(text);
        } catch (NotConnectedException e) {
            Logger2.getLogger(logTag).warnIf(true, "Connection", "sendText:not connected", e);
        }
    }

    private void close(boolean remote, int code, String reason) {
        synchronized (this) {
            if (state == State.CLOSED || state == State.NEW) {
                state = State.CLOSED;
                connectLatch.countDown();
                return;
            }
            state = State.CLOSED;
            connectLatch.countDown();
        }
        for (WebSocketListener2 listener : listeners) {
            listener.onClose(this, remote, code, reason);
        }
    }

    /** The frame layer under the connection: open only while the connection is. */
    public final class Socket {
        private final Draft draft = new Draft_6455();

        public boolean isOpen() {
            return WebSocketConnection.this.isOpen();
        }

        public Draft getDraft() {
            return draft;
        }

        public Role getRole() {
            return Role.CLIENT;
        }

        public void sendFrames(Collection<Framedata> frames) throws NotConnectedException {
            if (!isOpen()) {
                throw new NotConnectedException("No connection");
            }
        }
    }

    @Override
    public String toString() {
        return "WebSocketConnection{uri=" + uri + ", state=" + state + '}';
    }
}
