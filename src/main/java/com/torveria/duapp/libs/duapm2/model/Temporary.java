package com.torveria.duapp.libs.duapm2.model;

import java.util.concurrent.ConcurrentHashMap;

/** Values an event carries while it is built and that are not uploaded, such as raw timestamps. */
public final class Temporary {
    private final ConcurrentHashMap<String, Long> longs = new ConcurrentHashMap<>();

    public void putLong(String key, long value) {
        longs.put(key, value);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Long value = longs.get(key);
        return value == null ? defaultValue : value;
    }
}
