package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/** How long one page lifecycle method ran (the pageLifeCycle task's event). */
public class PageLifeCycleInfo extends MainThreadInfo {
    public String className;
    public String methodName;
    public long duration;

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("moduleId", "pageLifeCycle");
        map.put("className", className);
        map.put("methodName", methodName);
        map.put("duration", String.valueOf(duration));
        return map;
    }
}
