package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/** The event type of the OOM monitor (its task reports through OOMCatcher's callbacks). */
public class OomInfo extends MainThreadInfo {
    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("moduleId", "oom");
        return map;
    }
}
