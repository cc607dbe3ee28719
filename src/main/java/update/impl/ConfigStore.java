package update.impl;

import app.update.ConfigReader;

import java.util.HashMap;
import java.util.UUID;

/**
 * The values of one update run: its own entries first (a fresh "traceId" that tags every event of
 * the run, and what put adds), then the params it was made with.
 */
public final class ConfigStore implements ConfigReader {
    public final ConfigReader params;
    public final HashMap<String, Object> values = new HashMap<>();

    public ConfigStore(ConfigReader params) {
        this.params = params;
        values.put("traceId", UUID.randomUUID().toString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key, T defValue) {
        if (values.containsKey(key)) {
            return (T) values.get(key);
        }
        return params != null ? params.get(key, defValue) : defValue;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
