package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/**
 * One main-thread block: the stack when the block was seen, how long the check waited, whether
 * the app was in the background, and the flame graph of the samples around it.
 */
public class BlockInfo extends MainThreadInfo {
    public String stackTrace;
    public long timeout;
    public boolean inBackground;
    public long startTime;
    public String flameGraph;
    public long sampleInterval;
    /** The sample times of the flame graph, space separated. */
    public String flameTimes;

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("moduleId", "block");
        map.put("stackTrace", stackTrace == null ? "" : stackTrace);
        map.put("timeout", String.valueOf(timeout));
        map.put("inBackground", String.valueOf(inBackground));
        map.put("startTime", String.valueOf(startTime));
        map.put("flameGraph", flameGraph == null ? "" : flameGraph);
        map.put("sampleInterval", String.valueOf(sampleInterval));
        map.put("flameTimes", flameTimes == null ? "" : flameTimes);
        return map;
    }
}
