/*
 * Bridges the refresh layout's dismiss callback to the event system. It dispatches event 17 with a
 * one-byte, zero-filled payload on the GestureEmitter supplied by HawkRefreshComponentInstance.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.GestureEmitter;

import app.refresh2.RefreshContainer;
import listeners.RefreshListener;

import java.nio.ByteBuffer;

public final class RefreshEventListener implements RefreshListener {

    public final GestureEmitter emitter;

    public RefreshEventListener(GestureEmitter viewEventDispatcher) {
        emitter = viewEventDispatcher;
    }

    @Override
    public final void onDismiss(RefreshContainer smartRefreshLayout) {
        EventEmitterWrapper gestureEmitter = emitter;
        gestureEmitter.getClass();
        gestureEmitter.dispatch((short) 17, ByteBuffer.allocate(1));
    }
}
