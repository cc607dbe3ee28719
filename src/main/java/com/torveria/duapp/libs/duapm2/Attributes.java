/*
 * Stores string and boolean attributes, plus tags with a "tag_" prefix, in a private
 * ConcurrentHashMap. Every method here reads or writes that map instead of the inherited HashMap
 * storage. The typed getters fall back to the default when the key is missing or the value has the
 * wrong type.
 */
package com.torveria.duapp.libs.duapm2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Attributes extends HashMap<String, Object> {

    private final Map<String, Object> map = new ConcurrentHashMap<>();

    public Map<String, String> getAllTag() {
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        Map<String, String> temp = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            // Copies only entries whose key starts with "tag_" and whose value is a String, so
            // putTag's "1"/"0" values are included, while a Boolean stored by putAttribute under a
            // "tag_" key is not.
            if (next.getKey().startsWith("tag_") && next.getValue() instanceof String) {
                temp.put(next.getKey(), (String) next.getValue());
            }
        }
        return temp;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = map.get(key);
        if (value == null) return defaultValue;
        if (!(value instanceof Boolean)) return defaultValue;
        return (boolean) value;
    }

    public String getString(String key, String defaultValue) {
        Object value = map.get(key);
        if (value == null) return defaultValue;
        if (!(value instanceof String)) return defaultValue;
        return (String) value;
    }

    public void putAttribute(String key, String value) {
        map.put(key, value);
    }

    public void putTag(String key, String value) {
        // The prefix is added once: putTag("net", "wifi") and putTag("tag_net", "wifi") both store
        // under "tag_net".
        map.put(key.startsWith("tag_") ? key : "tag_" + key, value);
    }

    public boolean removeAttribute(String key) {
        Object object = map.remove(key);
        // ConcurrentHashMap holds no null values, so a non-null previous value means the key was
        // present.
        return object != null;
    }

    public void putAttribute(String key, Boolean value) {
        map.put(key, value);
    }

    public void putTag(String key, boolean value) {
        map.put(key.startsWith("tag_") ? key : "tag_" + key, value ? "1" : "0");
    }
}
