/*
 * Static map from string keys to Double values, safe for concurrent access.
 */
package metrics;

import java.util.concurrent.ConcurrentHashMap;

public final class MetricsStore {
    public static final ConcurrentHashMap<String, Double> values = new ConcurrentHashMap<>();
}
