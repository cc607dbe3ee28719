/*
 * Logs connect, disconnect and login events through the logger of the ConnectContext it is given.
 * On login it also stores the server's parameter map in that same context, so any other holder of
 * the context can read it.
 */
package app.imclient;

import com.torvivia.core.Torvivia;

import java.util.Map;

public final class ConnectListener extends Torvivia.EventListener {

    private static final String LOG_TAG = "LogClient";

    private final ConnectContext context;

    /**
     * The context's logger must be set before any event arrives, because every callback
     * dereferences it.
     */
    public ConnectListener(ConnectContext context) {
        this.context = context;
    }

    @Override
    public void onConnect(int code, String reason) {
        context.logger.debugIf(LOG_TAG, "onConnect## code: " + code + ", reason: " + reason, false);
    }

    @Override
    public void onDisconnect(int code, String reason, boolean byServer) {
        context.logger.debugIf(LOG_TAG, "onDisconnect## byServer: " + byServer + ", code: " + code + ", reason: " + reason, false);
    }

    @Override
    public void onLogin(String ctrlText, Map params, int code) {
        // Replaces any earlier map; a null params from the callback clears it.
        context.loginParams = params;
        context.logger.debugIf(LOG_TAG, "onLogin## code: " + code + ", text: " + ctrlText + ", params: " + params, false);
    }
}
