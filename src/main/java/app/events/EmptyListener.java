/*
 * Implements Listener by ignoring every NetworkEvent it is given.
 */
package app.events;

import app.utils2.NetworkEvent;

    public final class EmptyListener implements Listener {
        @Override
        public final void accept(NetworkEvent event) {
            // noop implementation
        }
    }
