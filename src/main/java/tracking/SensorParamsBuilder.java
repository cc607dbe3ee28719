package tracking;

import android.util.ArrayMap;

/**
 * Builds the parameter map of a tracking event from two pairs given as
 * (capacity, firstValue, firstKey, secondKey, secondValue); callers add further keys to the
 * returned map. Each name below is one that callers use.
 */
public final class SensorParamsBuilder {
    private SensorParamsBuilder() {
    }

    public static ArrayMap<String, Object> build(int capacity, Object firstValue, String firstKey,
            String secondKey, Object secondValue) {
        ArrayMap<String, Object> params = new ArrayMap<>(capacity);
        params.put(firstKey, firstValue);
        params.put(secondKey, secondValue);
        return params;
    }

    public static ArrayMap<String, Object> create(int capacity, Object firstValue, String firstKey,
            String secondKey, Object secondValue) {
        return build(capacity, firstValue, firstKey, secondKey, secondValue);
    }

    public static ArrayMap<String, Object> createArrayMap(int capacity, Object firstValue, String firstKey,
            String secondKey, Object secondValue) {
        return build(capacity, firstValue, firstKey, secondKey, secondValue);
    }

    public static ArrayMap<String, Object> buildParams(int capacity, Object firstValue, String firstKey,
            String secondKey, Object secondValue) {
        return build(capacity, firstValue, firstKey, secondKey, secondValue);
    }

    public static ArrayMap<String, Object> buildSensorParams(int capacity, Object firstValue, String firstKey,
            String secondKey, Object secondValue) {
        return build(capacity, firstValue, firstKey, secondKey, secondValue);
    }
}
