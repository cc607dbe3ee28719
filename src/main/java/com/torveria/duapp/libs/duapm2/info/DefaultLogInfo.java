package com.torveria.duapp.libs.duapm2.info;

import com.torveria.duapp.libs.xlogger.LogLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * One timed method call (ALAspect): an xlogger entry named "activityMethod" whose properties are
 * the class and method and whose "duration" metric is the call's length in milliseconds.
 */
public final class DefaultLogInfo extends com.torveria.duapp.libs.xlogger.DefaultLogInfo {
    public long duration;
    public String className;
    public String methodName;

    public DefaultLogInfo() {
        super(System.currentTimeMillis(), LogLevel.INFO, "apm", "activityMethod", "",
                new HashMap<>(), new HashMap<>(), new HashMap<>(), null);
    }

    @Override
    public Map<String, String> getProperties() {
        HashMap<String, String> properties = new HashMap<>(super.getProperties());
        properties.put("className", String.valueOf(className));
        properties.put("methodName", String.valueOf(methodName));
        return properties;
    }

    @Override
    public Map<String, Number> getMetrics() {
        HashMap<String, Number> metrics = new HashMap<>(super.getMetrics());
        metrics.put("duration", duration);
        return metrics;
    }
}
