package com.torveria.duapp.libs.okhttp.events;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Hands the same listener to every call.
 */
public final class FixedListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public FixedListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        return listener;
    }
}
