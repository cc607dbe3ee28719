package com.torvivia.core;

import com.torvivia.sdk.entity.ConnectionStatus;
import com.torvivia.sdk.client.observable.AuthEmitter;
import app.imclient.InitOption;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.torvivia.core.impl.connector.DuConnector;
import com.torvivia.core.impl.executor.ExecutorsKt;
import com.torvivia.core.model.MsgServerCtrl;
import com.torvivia.core.model.MsgServerAct;
import com.torvivia.core.model.MsgServerData;
import com.torvivia.core.model.MsgServerInfo;
import com.torvivia.core.model.MsgServerMeta;
import com.torvivia.core.model.MsgServerPres;
import com.torvivia.core.model.ServerMessage;
import com.torvivia.sdk.report.DuConnectorLifecycle;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import logging.Logger2;

import net.elvilio.WebSocket2;
import net.elvilio.WebSocketListener2;

/**
 * The message client: its shared JSON setup (one Jackson mapper under both names its callers use,
 * skipping fields it does not know, and its type factory for the generic result types), and one
 * client per app with its server address, login state, socket connection and listeners.
 * The socket is a stand-in (WebSocketConnection: no IM server in this build), so connect ends in
 * the connection's error path and the returned reply is rejected with that error.
 */
public final class Torvivia {
    public static final ObjectMapper jsonMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    public static final ObjectMapper objectMapper = jsonMapper;
    public static final TypeFactory typeFactory = jsonMapper.getTypeFactory();

    /** The value the server sends for a field that is to be cleared. */
    public static final String NULL_VALUE = "\u2421";

    private static final String LOG_TAG = "TorviviaBiz";

    public final InitOption initOption;
    public final Object store;
    public final EventListener listener;
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    public final Map<Object, JavaType> metaTypes = new HashMap<>();
    public final Logger2 logger = Logger2.getLogger("im");

    public Object globalConfig;
    public String host;
    public boolean secure;
    public String apiKey;
    public JavaType defaultMetaType;
    public Object uploadCallback;
    public volatile WebSocketConnection connection;
    public volatile DuConnector connector;
    public String userId;
    public String uid;
    public volatile boolean connected;
    public volatile boolean authenticated;
    public volatile boolean loginInProgress;
    public String authToken;
    public String loginCredentials;
    public String autoLoginScheme;

    /**
     * The url as an absolute one (TorviviaUploadCallback): a relative path is resolved against the
     * IM host, over https when the connection is secure.
     */
    public String f(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return (secure ? "https://" : "http://") + host + (url.startsWith("/") ? "" : "/") + url;
    }

    public Torvivia(InitOption initOption, Object store, EventListener listener) {
        this.initOption = initOption;
        this.store = store;
        this.listener = listener;
    }

    /** The scheme and secret the next connect logs in with; null clears them. */
    public void setAutoLogin(String scheme, String secret) {
        this.autoLoginScheme = scheme;
        this.loginCredentials = secret;
    }

    public boolean isConnected() {
        WebSocketConnection socket = this.connection;
        return socket != null && socket.isOpen();
    }

    /**
     * Opens the socket (reusing an open one) and returns the reply to the login that follows;
     * a failed connection rejects it with the connection's error.
     */
    public PromisedReply<ServerMessage> connect(boolean mergeProxy) {
        final PromisedReply<ServerMessage> reply = new PromisedReply<>();
        if (isConnected()) {
            try {
                reply.resolve(null);
            } catch (Exception ignored) {
            }
            return reply;
        }
        WebSocketConnection socket = this.connection;
        if (socket == null) {
            URI uri = URI.create((secure ? "wss://" : "ws://") + host + "/");
            socket = new WebSocketConnection(uri, "im");
            this.connection = socket;
            this.uid = userId;
            // The connection's status is kept under its tag "im", the key its observers read.
            this.connector = new DuConnector("im", socket, new DuConnectorLifecycle());
            socket.listeners.add(new ConnectionHandler(this));
        }
        socket.listeners.add(new ReplyListener(socket, reply));
        ((ThreadPoolExecutor) ExecutorsKt.getNetworkIO().getValue()).execute(new ConnectSocketTask(socket, false));
        return reply;
    }

    /** Ends the session: no auto login, not authenticated, socket closed. */
    public void logout() {
        setAutoLogin(null, null);
        authToken = null;
        authenticated = false;
        WebSocketConnection socket = this.connection;
        if (socket != null) {
            socket.disconnect();
        }
    }

    public void addListener(EventListener eventListener) {
        if (eventListener != null && !listeners.contains(eventListener)) {
            listeners.add(eventListener);
        }
    }

    public void removeListener(EventListener eventListener) {
        listeners.remove(eventListener);
    }

    public static boolean isNull(Object value) {
        return NULL_VALUE.equals(value);
    }

    /** Takes the login reply: a code under 300 authenticates and keeps the token it carries. */
    public static void applyLoginResult(Torvivia torvivia, MsgServerCtrl ctrl) {
        if (ctrl == null) {
            return;
        }
        torvivia.authenticated = ctrl.code < 300;
        if (torvivia.authenticated) {
            AuthEmitter.INSTANCE.recordStatus("im", ConnectionStatus.AUTHED);
        }
        if (torvivia.authenticated && ctrl.params != null && ctrl.params.get("token") instanceof String) {
            torvivia.authToken = (String) ctrl.params.get("token");
        }
    }

    /** Tells the listeners how the login ended. */
    public static void finishLogin(Torvivia torvivia, MsgServerCtrl ctrl) {
        if (ctrl == null) {
            return;
        }
        torvivia.listener.onLogin(ctrl.text, ctrl.params, ctrl.code);
        for (EventListener each : torvivia.listeners) {
            each.onLogin(ctrl.text, ctrl.params, ctrl.code);
        }
    }

    private List<EventListener> allListeners() {
        List<EventListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        all.addAll(listeners);
        return all;
    }

    /** Settles one connect reply: rejected when the attempt errs or closes first. */
    private static final class ReplyListener extends SocketEvents {
        private final WebSocketConnection socket;
        private final PromisedReply<ServerMessage> reply;

        ReplyListener(WebSocketConnection socket, PromisedReply<ServerMessage> reply) {
            this.socket = socket;
            this.reply = reply;
        }

        @Override
        public void onOpen(WebSocket2 webSocket) {
            socket.listeners.remove(this);
            try {
                reply.resolve(null);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(WebSocket2 webSocket, Exception exception) {
            socket.listeners.remove(this);
            try {
                reply.reject(exception);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onClose(WebSocket2 webSocket, boolean remote, int code, String reason) {
            onError(webSocket, new NotConnectedException("Connection closed: " + reason));
        }
    }

    /** Connection events as the client's listeners see them, and the server's packets handed on. */
    public static final class ConnectionHandler extends SocketEvents {
        public final Torvivia outer;

        public ConnectionHandler(Torvivia outer) {
            this.outer = outer;
        }

        @Override
        public void onOpen(WebSocket2 webSocket) {
            outer.connected = true;
            for (EventListener each : outer.allListeners()) {
                each.onConnect(200, "");
            }
        }

        @Override
        public void onClose(WebSocket2 webSocket, boolean remote, int code, String reason) {
            boolean wasConnected = outer.connected;
            outer.connected = false;
            outer.authenticated = false;
            if (wasConnected) {
                for (EventListener each : outer.allListeners()) {
                    each.onDisconnect(code, reason, remote);
                }
            }
        }

        /** Hands one server packet to the listeners, by its kind. */
        public static void handleMessage(ConnectionHandler handler, ServerMessage pkt) {
            if (pkt == null) {
                return;
            }
            for (EventListener each : handler.outer.allListeners()) {
                if (pkt.data != null) {
                    each.onDataMessage(pkt.data);
                } else if (pkt.meta != null) {
                    each.onMetaMessage(pkt.meta);
                } else if (pkt.pres != null) {
                    each.onPresMessage(pkt.pres);
                } else if (pkt.info != null) {
                    each.onInfoMessage(pkt.info);
                } else if (pkt.act != null) {
                    each.onActMessage(pkt.act);
                }
            }
        }

        /** A reply's success handler (ServerMessageHandler) reaches its handler through this. */
        public final class Callback {
            public final ConnectionHandler outer = ConnectionHandler.this;
        }
    }

    /** Socket listener whose callbacks do nothing unless overridden. */
    private abstract static class SocketEvents implements WebSocketListener2 {
        @Override
        public void onBinaryMessage(ByteBuffer byteBuffer) {
        }

        @Override
        public void onClose(WebSocket2 webSocket, boolean remote, int code, String reason) {
        }

        @Override
        public void onClosing(WebSocket2 webSocket) {
        }

        @Override
        public void onConnect(URI uri) {
        }

        @Override
        public void onError(WebSocket2 webSocket, Exception exception) {
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onOpen(WebSocket2 webSocket) {
        }
    }

    /**
     * What the message client tells its listeners: connection, login and each kind of server
     * message. Every callback does nothing unless a listener overrides it.
     */
    public abstract static class EventListener {
        public void onConnect(int code, String reason) {
        }

        public void onDisconnect(int code, String reason, boolean byServer) {
        }

        public void onLogin(String ctrlText, Map params, int code) {
        }

        public void onMessage(String topic, Map payload, int sessionId) {
        }

        public void onActMessage(MsgServerAct act) {
        }

        public void onDataMessage(MsgServerData data) {
        }

        public void onDataMessages(ArrayList messages, Integer msgDomain) {
        }

        public void onRetrievedMessages(ArrayList messages, Integer msgDomain) {
        }

        public void onInfoMessage(MsgServerInfo info) {
        }

        public void onMetaMessage(MsgServerMeta meta) {
        }

        public void onPresMessage(MsgServerPres pres) {
        }
    }
}
