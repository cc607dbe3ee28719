/*
 * Adapts a Kotlin three-argument function to the EventHandler interface: handleEvent forwards the
 * activity, data and callback unchanged to the stored function, even when they are null, and
 * ignores its Unit result.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Dynamic;

import com.torveria.duapp.modules.rn.modules.event.EventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class ActivityEventHandler implements EventHandler {
    public final Function3<Activity, Dynamic, Callback, Unit> handler;

    public ActivityEventHandler(Function3<? super Activity, ? super Dynamic, ? super Callback, Unit> handler) {
        // Unchecked cast from the wildcard type; the same function object is stored.
        this.handler = (Function3<Activity, Dynamic, Callback, Unit>)handler;
    }

    @Override
    public final void handleEvent(@Nullable Activity activity, @Nullable Dynamic data, @Nullable Callback callback) {
        this.handler.invoke(activity, data, callback);
    }
}
