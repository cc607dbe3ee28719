package com.torveria.duapp.libs.fenriria.adapter;

/** Key-value store fenriria keeps its state in; the app hands in its implementation at init. */
public interface SpAdapter {
    /** The value stored under key, or defaultValue when there is none. */
    <T> T get(String key, T defaultValue);

    void put(String key, Object value);
}
