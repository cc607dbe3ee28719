/*
 * A lazily created singleton that records the session id and the "user" entry of the last message
 * it receives, overwriting the previous values each time.
 */
package app.tracking;

import app.imclient.MessageListenerBase;

import java.util.Map;

public final class UserTracker extends MessageListenerBase {
    public static volatile UserTracker instance;
    public int code;
    public String userId;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UserTracker getInstance() {
        if (instance == null) {
            synchronized (UserTracker.class) {
                if (instance == null) {
                    instance = new UserTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onMessage(String topic, Map payload, int sessionId) {
        this.code = sessionId;
        // A missing user entry stores null; a non-String entry throws ClassCastException.
        this.userId = (String) payload.get("user");
    }
}
