package app.utils2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download library's service registry: one instance per service type, registered once at
 * start (DownloaderInitTask) and looked up by type.
 */
public final class RequestCache {
    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private RequestCache() {
    }
}
