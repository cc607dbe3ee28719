package com.torveria.duapp.libs.widgetcollect.sls.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One log record: its fields by name, with "__time__" (seconds) set when it is made.
 */
public class Log {
    private final Map<String, Object> mContent = new HashMap<>();

    public Log() {
        mContent.put("__time__", System.currentTimeMillis() / 1000);
    }

    public void PutContent(String key, String value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        mContent.put(key, value == null ? "" : value);
    }

    public Map<String, Object> GetContent() {
        return mContent;
    }
}
