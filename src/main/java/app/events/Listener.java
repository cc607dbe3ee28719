/*
 * Declares a one-method callback that receives a NetworkEvent.
 */
package app.events;

import app.utils2.NetworkEvent;

// Java consumer

public interface Listener {
    void accept(NetworkEvent event);
}
