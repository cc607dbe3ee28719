/*
 * Creates, for each OkHttp call, one CompositeEventListener holding listeners from three sources
 * in a fixed order: the wrapped delegate factory, every factory in
 * EventListenerRegistry.factories, then every listener in EventListenerRegistry.listeners. A
 * source that throws an Exception is logged and skipped, so the others still contribute. DEFAULT
 * wraps no delegate, so its composites hold registry entries only.
 */
package com.torveria.duapp.libs.okhttp.events;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.EventListener;

public final class CompositeEventListenerFactory implements EventListener.Factory {

    public final EventListener.Factory delegate;

    public static final CompositeEventListenerFactory DEFAULT = new CompositeEventListenerFactory(null);

    public CompositeEventListenerFactory(final EventListener.Factory delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public final EventListener create(@NonNull Call call) {
        final long start = System.nanoTime();

        ArrayList<EventListener> result = new ArrayList<>();

        // delegate 中创建的 listener
        final EventListener.Factory origin = delegate;
        if (origin != null) {
            try {
                EventListener listener = origin.create(call);
                // EventListener.NONE does nothing, so it is dropped rather than looped over on
                // every event.
                if (listener != EventListener.NONE) {
                    result.add(listener);
                }
            } catch (final Exception e) {
                OkHttpLogger.logError("OkHttpEvents", "create listener err, origin = " + origin.getClass(), e);
            }
        }

        // factories 中创建的 listener
        for (final EventListener.Factory factory : EventListenerRegistry.factories) {
            try {
                EventListener listener = factory.create(call);
                if (listener != EventListener.NONE) {
                    result.add(listener);
                }
            } catch (final Exception e) {
                OkHttpLogger.logError("OkHttpEvents", "create listener err, cls = " + factory.getClass(), e);
            }
        }

        // listeners 中的 listener
        result.addAll(EventListenerRegistry.listeners);

        // Time taken to gather the listeners, rounded to ms, e.g. 400_000 ns is 0.4 and rounds to
        // 0.
        CallEventTags.put(call, "apmExt-factory_cost", Math.round((System.nanoTime() - start) / 1_000_000.0));
        return new CompositeEventListener(result);
    }
}
