/*
 * Runnable that removes the keyboard observer registered under eventId from the channel's shared
 * cache and releases it, undoing the entry SoftInputModeTask created.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import app.display.SoftKeyboardObserver;

public final class RemoveKeyboardListenerTask implements Runnable {
    public final HawkBusinessIdentifyChannel channel;
    public final String eventId;

    public RemoveKeyboardListenerTask(HawkBusinessIdentifyChannel channel, String eventId) {
        this.channel = channel;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // The entry is removed whatever its type, but only a SoftKeyboardObserver is released. A
        // missing key does nothing.
        Object cached = channel.cache.remove(eventId);
        if (cached != null) {
            SoftKeyboardObserver observer = null;
            if (cached instanceof SoftKeyboardObserver) {
                observer = (SoftKeyboardObserver) cached;
            }
            if (observer != null) {
                observer.release();
            }
        }
    }
}
