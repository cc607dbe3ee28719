package com.torveria.duapp.common.helper;

import androidx.collection.ArrayMap;

/**
 * Small maps of tracking properties, as TrackMapFactory builds them.
 */
public final class MapHelper {
    private MapHelper() {
    }

    public static ArrayMap<String, Object> arrayMapOf(int capacity, String key1, Object value1, String key2, Object value2) {
        return TrackMapFactory.createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> createArrayMap(int capacity, String key1, Object value1, String key2, Object value2) {
        return TrackMapFactory.createArrayMap(capacity, key1, value1, key2, value2);
    }

    public static ArrayMap<String, Object> mapOf(String key1, Object value1, String key2, Object value2) {
        return TrackMapFactory.createArrayMap(2, key1, value1, key2, value2);
    }
}
