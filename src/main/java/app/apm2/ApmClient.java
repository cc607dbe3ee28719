/*
 * Facade singleton that forwards metric events, the sample rate and attributes to an ApmClient2
 * engine, and applies remote task configuration to that engine. updateConfig parses a JSON string
 * while holding the engine's lock. An optional "enhancers" object configures enhancers, and every
 * other object entry is matched against TaskConfigManager's parsed configs to update, start, stop
 * or create tasks. Methods that touch the engine check it for null first, except getSampleRate,
 * which checks the static initialized flag instead.
 */
package app.apm2;

import android.app.Application;

import com.torveria.duapp.libs.duapm2.Attributes;
import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.enhancer.EnhanceConfig;
import com.torveria.duapp.libs.duapm2.task.ApmTask;
import com.torveria.duapp.libs.duapm2.task.TaskGroups;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.util.Iterator;
import java.util.LinkedHashSet;

import monitor.core.TaskConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.apm.ApmErrors;
import app.apm.ApmLogs;
import app.apm.JsonUtil;
import app.log2.AppLogger;
import app.report2.BiReporter;
import logger.LogInfoBuilder;

public final class ApmClient {
    public static ApmClient instance;
    public static volatile boolean initialized;
    public Application application;
    /**
     * Null until assigned; the methods below treat a null engine as not ready and do nothing or
     * return defaults.
     */
    public ApmClient2 engine;
    public String appId;

    /**
     * Creates the single instance lazily while holding the class lock, so concurrent first calls
     * get the same object; its fields stay null until assigned.
     */
    public static ApmClient getInstance() {
        synchronized (ApmClient.class) {
            if (instance == null) {
                instance = new ApmClient();
            }
        }
        return instance;
    }

    public final void reportEvent(MetricEvent parseMetricEvent) {
        ApmClient2 apmClient2 = this.engine;
        if (apmClient2 != null) {
            apmClient2.onMetricEvent(parseMetricEvent);
        }
    }

    /**
     * Returns 0 until the initialized flag is set. After that it reads the engine's current rate,
     * which updateConfig overwrites.
     */
    public final float getSampleRate() {
        if (!initialized) {
            return 0.0f;
        }

        return engine.samplingRate;
    }

    /**
     * With no engine, a new empty Attributes is returned on each call, so writes to it are lost.
     * With an engine, the engine's own shared instance is returned.
     */
    public final Attributes getAttributes() {
        ApmClient2 apmClient2 = this.engine;
        return apmClient2 == null ? new Attributes() : apmClient2.attributes;
    }

    /**
     * The runtime attributes: the entries put straight into the Attributes map (the tag and
     * typed accessors keep theirs apart).
     */
    public final java.util.Map<String, Object> getRuntimeAttrs() {
        return getAttributes();
    }

    /**
     * Does nothing when the engine is null or configJson is null or empty. The whole update runs
     * under the engine's monitor, so concurrent updates cannot interleave task starts and stops.
     */
    public final void updateConfig(float sampleRate, String configJson, boolean includeOnline) {
        ApmClient2 apmClient2 = this.engine;
        if (apmClient2 != null) {
            synchronized (apmClient2) {
                if (configJson != null) {
                    if (!configJson.isEmpty()) {
                        boolean trimLast;
                        try {
                            try {
                                boolean configChanged;
                                trimLast = true;
                                // configChanged only decides whether reportStartedTasks runs at
                                // the end; tasks are reconciled either way.
                                if (apmClient2.extraInfo.equals(configJson)) {
                                    configChanged = false;
                                } else {
                                    configChanged = true;
                                }
                                // The text and rate are stored before parsing, so even a config
                                // that then fails to parse becomes the baseline for the next
                                // comparison.
                                apmClient2.extraInfo = configJson;
                                apmClient2.samplingRate = sampleRate;
                                JSONObject jsonObject = new JSONObject(configJson);
                                JSONObject myEnhanceConfig = jsonObject.optJSONObject("enhancers");
                                if (myEnhanceConfig != null) {
                                    // The enhancers entry is removed so the task loop below does
                                    // not treat it as a task key. A failure while applying it is
                                    // caught and reported here, and task processing still goes on.
                                    jsonObject.remove("enhancers");
                                    try {
                                        EnhanceConfig enhanceConfig = JsonUtil.parseJson(myEnhanceConfig.toString(), EnhanceConfig.class);
                                        if (enhanceConfig != null) {
                                            apmClient2.initEnhancer(enhanceConfig, sampleRate);
                                        }
                                    } catch (Exception e) {
                                        BiReporter.reportCatch("ApmClient", "apply_enhancer_failed", e);
                                        AppLogger.error(" apply enhancer failed ", e);
                                    }
                                }
                                // Configs must be parsed into TaskConfigManager before the loop,
                                // because getConfig below reads them back by key.
                                TaskConfigManager.getInstance().parseConfigs(jsonObject, includeOnline, apmClient2.emptyConfig);
                                Iterator<String> keys = jsonObject.keys();
                                LinkedHashSet startedTasks = new LinkedHashSet();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    if (jsonObject.optJSONObject(next) == null) {
                                        // only object entries are task configs
                                    } else {
                                        ApmTask apmTask = (ApmTask) apmClient2.runningTasks.get(next);
                                        TaskConfig config = TaskConfigManager.getInstance().getConfig(next);
                                        // A key with no parsed config is left untouched, even if a
                                        // task is already running under it. The same holds for an
                                        // online-group task when includeOnline is false.
                                        if (config == null || (TaskGroups.onlineTasks.contains(next) && !includeOnline)) {
                                            // skipped
                                        } else {
                                            // For a running task, only a changed config triggers
                                            // work. onConfigUpdate is applied first; then the task
                                            // is stopped if now disabled, or started if now
                                            // enabled and idle. Only newly started tasks are
                                            // recorded.
                                            if (apmTask != null) {
                                                if (!config.isChanged(apmTask.config)) {
                                                    // unchanged config
                                                } else {
                                                    apmTask.onConfigUpdate(config);
                                                    AppLogger.info("\u4efb\u52a1\u914d\u7f6e\u53d1\u751f\u53d8\u66f4: " + apmTask.getTaskName());
                                                    if (!config.isEnable()) {
                                                        if (apmTask.started) {
                                                            apmTask.stop(apmClient2.application);
                                                        }
                                                    } else if (!apmTask.started) {
                                                        apmTask.start();
                                                        startedTasks.add(next);
                                                    }
                                                }
                                            } else if (config.isEnable()) {
                                                ApmTask createTask = apmClient2.eventFilter.createTask(next);
                                                if (createTask == null) {
                                                    String message = "intall task " + next + " failed , this task is not supported";
                                                    Object[] args = new Object[0];
                                                    AppLogger.delegate.warn(message, args);
                                                } else {
                                                    apmClient2.startTask(next, createTask, config);
                                                    startedTasks.add(next);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (configChanged) {
                                    apmClient2.reportStartedTasks(configJson);
                                }
                                // Joins the started task names with commas and drops the trailing
                                // comma: tasks a and b give "a,b," and then "a,b". With nothing
                                // started, the builder is empty, trimLast is cleared and an empty
                                // string is logged.
                                if (includeOnline) {
                                    StringBuilder sb = new StringBuilder();
                                    Iterator iterator = startedTasks.iterator();
                                    while (iterator.hasNext()) {
                                        sb.append((String) iterator.next());
                                        sb.append(",");
                                    }
                                    if (sb.length() <= 1) {
                                        trimLast = false;
                                    }
                                    if (trimLast) {
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                    LogInfoBuilder logInfoBuilder = ApmLogs.getLogger().newBuilder("startedTasks");
                                    logInfoBuilder.level = LogLevel.INFO;
                                    logInfoBuilder.properties.put("startedTasks", sb.toString());
                                    logInfoBuilder.build();
                                }
                            } catch (JSONException e2) {
                                ApmErrors.reportException("task config json is bad", e2);
                                AppLogger.warn("apm skd init failed cause bad configuration json text %s", configJson);
                            }
                        } catch (Exception e3) {
                            ApmErrors.reportException("on_apm_task_config_update_failed", e3);
                        }
                        return;
                    }
                }
            }
        }
    }

}
