/*
 * Forwards soft keyboard show and hide events from SoftKeyboardObserver to the business-identify
 * channel as "onKeyBordStateListener" events. Each event is tagged with the eventId under which
 * SoftInputModeTask registered this forwarder.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.display.SoftKeyboardObserver;

public final class KeyboardEventForwarder implements SoftKeyboardObserver.KeyboardCallback {
    public final com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel channel;
    public final String eventId;

    public KeyboardEventForwarder(com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel channel, String eventId) {
        this.channel = channel;
        this.eventId = eventId;
    }

    @Override
    public final void onKeyboardShown(int keyboardHeight) {
        HawkBusinessIdentifyChannel ctrl = channel;
        float dpi = ctrl.getDensityDpi();
        // Uses float division by the channel's density value: a 900-pixel keyboard with a density
        // of 3.0 is reported as 300.0. A density of 0 yields Infinity rather than an exception.
        float adjustedHeight = keyboardHeight / dpi;
        Pair[] pairs = new Pair[]{
                TuplesKt.to("type", "onSoftKeyBoardShow"),
                TuplesKt.to("eventId", eventId),
                TuplesKt.to("keyboardHeight", adjustedHeight)
        };
        ctrl.sendEvent("onKeyBordStateListener", MapsKt.mutableMapOf(pairs));
    }

    @Override
    public final void onKeyboardHidden() {
        HawkBusinessIdentifyChannel ctrl = channel;
        // The hide event carries only the type and eventId, with no height.
        Pair[] pairs = new Pair[]{
                TuplesKt.to("type", "onSoftKeyBoardHide"),
                TuplesKt.to("eventId", eventId)
        };
        ctrl.sendEvent("onKeyBordStateListener", MapsKt.mutableMapOf(pairs));
    }
}
