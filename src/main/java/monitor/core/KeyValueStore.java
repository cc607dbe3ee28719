package monitor.core;

/**
 * The store that the monitor's task configs read their sampling values from (CacheStore).
 */
public interface KeyValueStore {
}
