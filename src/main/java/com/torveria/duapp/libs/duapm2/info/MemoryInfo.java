package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/**
 * One reading of the process's memory, in KB: the Java heap (primary), the native heap (secondary)
 * and the total PSS, and whether the app was in the foreground (1) or not (0).
 */
public class MemoryInfo extends MainThreadInfo {
    public int primaryMemory;
    public int secondaryMemory;
    public int totalMemory;
    public int foreground = 1;

    public MemoryInfo(int primaryMemory, int secondaryMemory, int totalMemory) {
        this.primaryMemory = primaryMemory;
        this.secondaryMemory = secondaryMemory;
        this.totalMemory = totalMemory;
    }

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "memory");
        map.put("primaryMemory", String.valueOf(primaryMemory));
        map.put("secondaryMemory", String.valueOf(secondaryMemory));
        map.put("totalMemory", String.valueOf(totalMemory));
        map.put("foreground", String.valueOf(foreground));
        return map;
    }
}
