package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/** The process's share of CPU time over a sampling period, and whether the app was in front (1). */
public class CpuInfo extends MainThreadInfo {
    public float cpuRate = -1f;
    public int foreground = 1;

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "cpu");
        map.put("cpuRate", String.valueOf(cpuRate));
        map.put("foreground", String.valueOf(foreground));
        return map;
    }
}
