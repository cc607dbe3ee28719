package com.torveria.duapp.common.helper;

import androidx.collection.ArrayMap;

/**
 * Builds the small maps of tracking properties: a capacity, then two key/value pairs.
 */
public final class TrackMapFactory {
    private TrackMapFactory() {
    }

    public static ArrayMap<String, Object> createArrayMap(int capacity, String key1, Object value1, String key2, Object value2) {
        ArrayMap<String, Object> map = new ArrayMap<>(capacity);
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static ArrayMap<String, Object> create(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> arrayMapOf(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> newArrayMap(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> createParams(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> putArrayMap(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> createMap(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> newTrackMap(int capacity, String key1, Object value1, String key2, Object value2) {
        return createArrayMap(capacity, key1, value1, key2, value2);
    }
}
