package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One sample of a monitor that reports plain numbers: moduleId plus its named values. */
public class SampleInfo extends MainThreadInfo {
    public final String moduleId;
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public SampleInfo(String moduleId) {
        this.moduleId = moduleId;
    }

    public SampleInfo put(String key, Object value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>(values);
        map.put("moduleId", moduleId);
        return map;
    }
}
