package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/** A memory reading (KB) taken while a listed page is shown. */
public class PageMemoryInfo extends MainThreadInfo {
    public String pageName;
    public int primaryMemory;
    public int secondaryMemory;
    public int totalMemory;

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "pageMemory");
        map.put("pageName", pageName == null ? "" : pageName);
        map.put("primaryMemory", String.valueOf(primaryMemory));
        map.put("secondaryMemory", String.valueOf(secondaryMemory));
        map.put("totalMemory", String.valueOf(totalMemory));
        return map;
    }
}
