/*
 * Drives one Torvivia instance to log a user in with a JWT, report whether the session is up, and
 * log out again. connect validates the option and turns on the daemon's reconnect flag. If the
 * client is already connected and authenticated it resolves at once; otherwise it stores the
 * option and user id, sets auto-login with the Base64-encoded token and settles its own promise
 * from Torvivia's connect result. logout clears that state and turns reconnect off, and
 * connectionListener passes disconnect and login events to UlcClientDaemon.tryReconnect on an
 * executor and records the login parameters.
 */
package app.imclient;

import static app.imclient.ConcurrentUtils.rejectPromise;
import static app.imclient.ConcurrentUtils.resolvePromise;

import android.util.Base64;

import com.torvivia.core.PromisedReply;
import com.torvivia.core.ServerResponseException;
import com.torvivia.core.Torvivia;
import com.torvivia.core.impl.executor.ExecutorsKt;
import com.torvivia.core.model.ServerMessage;
import com.torvivia.sdk.UlcClientDaemon;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对接 torvivia SDK 的入口
 */
public final class UlcClient {

    /**
     * Must be set before connect; while it is null, connect rejects and getLogger falls back to
     * the shared "im" logger.
     */
    public Torvivia torvivia;

    /**
     * logout treats the values as MessageListenerBase and locks on this map while iterating them.
     */
    public final ConcurrentHashMap listeners = new ConcurrentHashMap<>(4);
    public String userId;

    /**
     * volatile so that other threads see the option from the latest connect or the null that
     * logout leaves.
     */
    public volatile ConnectOption connectOption;
    public volatile Map<String, Object> loginParams;

    /** The shared client configuration that DuIMManager.init hands each new Torvivia; none is set by default. */
    public static Object globalConfig;

    /**
     * Never throws for bad input: a missing torvivia rejects with IllegalStateException and a null
     * or incomplete option with IllegalArgumentException("option-illegal").
     */
    public final PromisedReply<Boolean> connect(final ConnectOption option) {
        // Each call gets a fresh promise, and every early exit below settles it through
        // rejectPromise or resolvePromise instead of throwing.
        final PromisedReply<Boolean> promise = new PromisedReply<>();
        if (this.torvivia == null) {
            final String errMsg = "client connect err:torvivia not init,option=" + option;
            getLogger().infoIf(LOG_TAG, errMsg, true);
            rejectPromise(promise, new IllegalStateException("Torvivia not init"));
            return promise;
        }
        // isIncomplete rejects an empty token or user id, so jwtToken is non-null by the time it
        // is encoded below.
        if (option == null || option.isIncomplete()) {
            final String errMsg = "client connect err:option illegal,option=" + option;
            getLogger().warnIf(true, LOG_TAG, errMsg, null);
            rejectPromise(promise, new IllegalArgumentException("option-illegal"));
            return promise;
        }

        final UlcClientDaemon daemon = UlcClientDaemon.INSTANCE;
        // Reconnect is turned on under the daemon's lock; logout turns it off again with
        // disableReconnect.
        synchronized (daemon) {
            if (!daemon.reconnectEnabled) {
                daemon.reconnectEnabled = true;
            }
        }
        // Already connected and authenticated: no new login starts and userId is not replaced;
        // only a missing connectOption is filled from the new option.
        if (this.isConnected()) {
            if (this.connectOption == null) {
                this.connectOption = option;
                getLogger().warnIf(true, LOG_TAG, "client connect warn:mConnectOption == null,option=" + option, null);
            }
            resolvePromise(promise, true);
            return promise;
        }

        // getBytes uses the platform default charset, and Base64.DEFAULT ends the output with a
        // line break; setAutoLogin receives this encoded form, not the raw JWT.
        final String base64EncodedJwt = Base64.encodeToString(option.jwtToken.getBytes(), Base64.DEFAULT);
        // The option and user id are stored before the connect result is known, so they stay set
        // after a failed attempt until logout clears them.
        this.connectOption = option;
        this.userId = option.userId;
        this.torvivia.userId = this.userId;
        // A null or empty loginScheme falls back to the "user" scheme.
        if (option.loginScheme != null && option.loginScheme.length() > 0) {
            this.torvivia.setAutoLogin(option.loginScheme, base64EncodedJwt);
        } else {
            this.torvivia.setAutoLogin("user", base64EncodedJwt);
        }
        getLogger().infoIf(LOG_TAG, "client connect start:option=" + option, true);
        this.torvivia.connect(option.mergeConnectProxy)
                .thenApply(new PromisedReply.SuccessCallback<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(final ServerMessage serverMessage) throws Exception {
                        if (serverMessage != null && serverMessage.ctrl != null) {
                            // A reply with code 300 or higher whose text mentions "validate
                            // credentials" counts as a failed login even though connect itself
                            // succeeded. Auto-login is cleared so the same token is not reused,
                            // the connection is dropped, and the promise is rejected with the
                            // server's code and text. Any other reply, including a null one,
                            // resolves true.
                            if (serverMessage.ctrl.code >= 300
                                    && serverMessage.ctrl.text.contains("validate credentials")) {
                                final Torvivia torvivia = UlcClient.this.torvivia;
                                torvivia.setAutoLogin(null, null);
                                if (torvivia.connection != null) {
                                    torvivia.connection.disconnect();
                                }
                                rejectPromise(promise, new ServerResponseException(serverMessage.ctrl.code, serverMessage.ctrl.text));
                                return null;
                            }
                        }
                        UlcClient.this.getLogger().infoIf(LOG_TAG, "torvivia call connect success", true);
                        resolvePromise(promise, true);
                        return null;
                    }
                }, null)
                .thenApply(null, new PromisedReply.FailureCallback<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onFailure(final Exception exception) {
                        // Clears auto-login and drops the connection in the same way as a
                        // credential rejection, then rejects the caller's promise with the
                        // original exception.
                        final Torvivia torviviaRef = UlcClient.this.torvivia;
                        if (torviviaRef != null) {
                            torviviaRef.setAutoLogin(null, null);
                            if (torviviaRef.connection != null) {
                                torviviaRef.connection.disconnect();
                            }
                        }
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        final String errMsg = "torvivia call connect failed";
                        getLogger().errorIf(true, LOG_TAG, errMsg, exception);
                        rejectPromise(promise, exception);
                        return null;
                    }
                });
        return promise;
    }

    /**
     * Falls back to the shared "im" logger while torvivia or its logger is unset.
     */
    public final logging.Logger2 getLogger() {
        logging.Logger2 logger = null;
        if (this.torvivia != null) {
            logger = this.torvivia.logger;
        }
        return logger == null ? logging.Logger2.getLogger("im") : logger;
    }

    /**
     * A connection that has not yet authenticated still counts as not connected, so connect will
     * start a login on it.
     */
    public final boolean isConnected() {
        return this.torvivia != null && this.torvivia.isConnected() && this.torvivia.authenticated;
    }

    /**
     * Clears the stored option and user id before logging torvivia out, then turns off the daemon
     * reconnect that connect enabled.
     */
    public final void logout() {
        this.connectOption = null;
        this.userId = null;
        if (this.torvivia != null) {
            this.torvivia.logout();
        }
        UlcClientDaemon.INSTANCE.disableReconnect();
        synchronized (this.listeners) {
            for (final MessageListenerBase listener : (Collection<MessageListenerBase>) this.listeners.values()) {
            }
        }
        getLogger().infoIf(LOG_TAG, "logout", true);
    }

    private static final String LOG_TAG = "UlcClientV2";

    public static final String defaultLocale = Locale.CHINA.toString();

    public final Torvivia.EventListener connectionListener = new Torvivia.EventListener() {

        @Override
        public void onConnect(int code, String reason) {
            getLogger().debugIf(LOG_TAG, "onConnect## code: " + code + ", reason: " + reason, false);
        }

        @Override
        public void onDisconnect(int code, String reason, boolean byServer) {
            getLogger().debugIf(LOG_TAG, "onDisconnect## byServer: " + byServer + ", code: " + code + ", reason: " + reason, false);

            // Disconnect and login handling are handed to the daemon through ExecutorsKt.execute,
            // not called directly: after a disconnect its reconnect check schedules a reconnect.
            ExecutorsKt.execute(UlcClientDaemon::tryReconnect);
        }

        @Override
        public void onLogin(String ctrlText, Map params, int code) {
            // After a login the same check finds the client connected and drops pending retries.
            ExecutorsKt.execute(UlcClientDaemon::tryReconnect);
            // Stored after the reconnect check is queued; the field is volatile, so other threads
            // see the new map.
            UlcClient.this.loginParams = params;
        }
    };
}
