package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/**
 * The main thread's stack samples over a stretch of time, as a flame graph: one "frames count"
 * row per run of equal stacks, the sample times, when sampling started and how far apart the
 * samples are. Block, ANR and blank-image reports carry it.
 */
public class BlockStackInfo extends MainThreadInfo {
    public String flameGraph;
    /** The sample times, space separated. */
    public String stackTimes;
    public long startSampleTime;
    public long sampleInterval;

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("moduleId", "stackSample");
        map.put("flameGraph", flameGraph == null ? "" : flameGraph);
        map.put("stackTimes", stackTimes == null ? "" : stackTimes);
        map.put("startSampleTime", String.valueOf(startSampleTime));
        map.put("stackSampleInterval", String.valueOf(sampleInterval));
        return map;
    }
}
