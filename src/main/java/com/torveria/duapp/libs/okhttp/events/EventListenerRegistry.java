package com.torveria.duapp.libs.okhttp.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.EventListener;

/**
 * The app-wide event listeners of OkHttp calls: CompositeEventListenerFactory asks each
 * registered factory for a listener of every new call, then adds the fixed listeners.
 * Both lists may change while calls are being created.
 */
public final class EventListenerRegistry {
    public static final List<EventListener.Factory> factories = new CopyOnWriteArrayList<>();
    public static final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private EventListenerRegistry() {
    }

    /** Adds a factory once; a factory already registered is not added again. */
    public static void addFactory(EventListener.Factory factory) {
        if (factory != null && !factories.contains(factory)) {
            factories.add(factory);
        }
    }

    public static void register(EventListener.Factory factory) {
        addFactory(factory);
    }
}
