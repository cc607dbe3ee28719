package messaging;

import app.imclient.MessageListenerBase;
import app.imclient.UlcClient;

import java.util.Map;

/**
 * A message listener that DuIMManager.attach registers on the IM client under its type: one
 * listener a type, the type-0 one kept beside a newer one.
 */
public abstract class MessageListener extends MessageListenerBase {

    /** The slot this listener takes in the client's listener table. */
    public int type;

    /** The client this listener was attached to. */
    public UlcClient client;

    /**
     * Told when the listener is attached to a client that is already connected, with the login
     * parameters of that connection: it gets the login callback that it missed.
     */
    public void onConnect(String ctrlText, Map params, int code) {
        onLogin(ctrlText, params, code);
    }
}
