package com.facebook.imagepipeline.producers;

import android.util.ArrayMap;

public final class a_2 {
    /** A new ArrayMap of the given capacity that holds the one entry key to value. */
    public static ArrayMap<String, Object> a(int capacity, String key, Object value) {
        ArrayMap<String, Object> map = new ArrayMap<>(capacity);
        map.put(key, value);
        return map;
    }
}
