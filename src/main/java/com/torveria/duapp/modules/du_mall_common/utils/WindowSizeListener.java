/*
 * Pushes the view's size into a coroutine channel as a width-height Pair after every layout
 * change, and shows a debug toast when the send fails.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.view.View;

import kotlin.TuplesKt;

public final class WindowSizeListener implements View.OnLayoutChangeListener {

    public final kotlinx.coroutines.channels.SendChannel windowSizeChannel;

    public WindowSizeListener(kotlinx.coroutines.channels.SendChannel sendChannel) {
        this.windowSizeChannel = sendChannel;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The bounds arguments are ignored and the size is read from the view after layout, so a
        // move without a resize still sends a pair.
        int width = view.getWidth();
        int height = view.getHeight();
        // offer is trySend's Java-callable form (trySend's JVM name is mangled); a closed channel counts as a failed send.
        boolean sent;
        try {
            sent = this.windowSizeChannel.offer(TuplesKt.to(Integer.valueOf(width), Integer.valueOf(height)));
        } catch (Throwable th) {
            sent = false;
        }
        // A full buffer also makes offer return false; the pair is then dropped, not retried.
        if (!sent) {
            CommonExtensionKt.doOnDebugShowToast("Failed to send window size data");
        }
    }
}
