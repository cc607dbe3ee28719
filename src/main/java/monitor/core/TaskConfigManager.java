/*
 * Holds one TaskConfig per task name, built from a JSON object whose keys are task names, and
 * gives each config a sample rate when it is parsed. getInstance lazily creates one shared
 * manager, and its getConfig and parseConfigs methods synchronize on that instance.
 */
package monitor.core;

import androidx.annotation.Nullable;

import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.task.TaskGroups;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

import logging.Logger2;

public final class TaskConfigManager {

    public static volatile TaskConfigManager instance;
    public HashMap<String, TaskConfig> configs;

    public static synchronized TaskConfigManager getInstance() {
        if (instance == null) {
            TaskConfigManager manager = new TaskConfigManager();
            manager.configs = new HashMap<>();
            instance = manager;
        }
        return instance;
    }

    /**
     * Tasks in sampledTasks share one stored rate under "basicAssociatedTask", and secondaryTasks
     * draw a new rate on each call. Other tasks keep their own stored rate. The first and last
     * cases cast store to CacheStore.
     */
    public static float getSampleRate(String moduleId, KeyValueStore store) {
        Random random = new Random();
        if (TaskGroups.sampledTasks.contains(moduleId))
            return ((CacheStore) store).getRandomFloat("basicAssociatedTask");
        if (TaskGroups.secondaryTasks.contains(moduleId))
            return random.nextFloat();
        return ((CacheStore) store).getRandomFloat(moduleId);
    }

    @Nullable
    public final synchronized TaskConfig getConfig(String taskName) {
        return configs.get(taskName);
    }

    public final synchronized void parseConfigs(JSONObject jsonObject, boolean enabled, KeyValueStore store) {
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject configVal = jsonObject.optJSONObject(key);
            // Non-object values are logged and skipped, leaving any earlier config for that key
            // untouched.
            if (configVal == null) {
                Logger2.tag("apmClient").e("config value is null jsonObject for %s", key);
                continue;
            }

            // sample rate
            float sampleRate = getSampleRate(key, store);
            TaskConfig config = new TaskConfig(key, enabled, configVal, sampleRate);
            // Replaces any config already stored for the key; tasks absent from this JSON keep
            // their previous config.
            configs.put(key, config);
        }
    }

    public final long getExtraLong(long def, String taskName, String key) {
        TaskConfig taskConfig = getConfig(taskName);
        if (taskConfig == null) {
            return def;
        }
        return taskConfig.getExtraLong(key, def);
    }
}
