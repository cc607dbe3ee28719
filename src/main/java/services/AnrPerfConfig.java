package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the download library's services: one instance per class, made with the class's
 * no-argument constructor on first request and kept.
 */
public final class AnrPerfConfig {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private AnrPerfConfig() {
    }

    public static Object getService(Class<?> type) {
        Object service = instances.get(type);
        if (service == null) {
            synchronized (instances) {
                service = instances.get(type);
                if (service == null) {
                    try {
                        service = type.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create service " + type.getName(), e);
                    }
                    instances.put(type, service);
                }
            }
        }
        return service;
    }
}
