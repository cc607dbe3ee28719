/*
 * Runnable that prepares an activity for keyboard tracking. It sets the window's soft input mode
 * and keeps one SoftKeyboardObserver per eventId in the channel's shared cache, wired to a
 * KeyboardEventForwarder. RemoveKeyboardListenerTask later removes and releases that cache entry.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;
import android.view.Window;

import app.display.SoftKeyboardObserver;

public final class SoftInputModeTask implements Runnable {
    public final Activity activity;
    public final com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel channel;
    public final String eventId;

    public SoftInputModeTask(Activity activity, com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel channel, String eventId) {
        this.activity = activity;
        this.channel = channel;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        Activity actInst = activity;
        if (actInst != null) {
            Window currentWindow = actInst.getWindow();
            if (currentWindow != null) {
                currentWindow.setSoftInputMode(16);
            }
        }
        HawkBusinessIdentifyChannel ctrl = channel;
        // Reusing a cached observer means repeated calls with the same eventId keep a single
        // observer. A non-observer entry under that key is overwritten.
        Object cached = ctrl.cache.get(eventId);
        SoftKeyboardObserver handler = null;
        if (cached instanceof SoftKeyboardObserver) {
            handler = (SoftKeyboardObserver) cached;
        }
        if (handler == null) {
            handler = new SoftKeyboardObserver(actInst);
            ctrl.cache.put(eventId, handler);
        }
        // The forwarder is replaced on every run, so events go to the most recently created one.
        handler.keyboardCallback = new KeyboardEventForwarder(ctrl, eventId);
    }
}
