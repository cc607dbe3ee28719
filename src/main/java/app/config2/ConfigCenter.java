/*
 * Holds the single process-wide ConfigCenterConfig in a static field and serves module settings
 * from it. Fetches run as FetchConfig tasks on the config's executor. They are gated by the fetch
 * interval and by whether the previous task is still running. saveModuleSetting stores fetched
 * rules under "setting_<module>". getModuleConfig reads a module's base JSON and, when fetch and
 * report are both enabled, overrides it key by key with the first rule item whose conditions all
 * pass the MatcherRegistry matchers. config must be assigned before use: until then most methods
 * record a Throwable in exceptions and return early, empty or null.
 */
package app.config2;

import com.tencent.mmkv.MMKV;

import android.text.TextUtils;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.configcenter.job.FetchConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.devicematch.MatchContext;
import app.devicematch.MatcherRegistry;
import app.devicematch.RuleMatcher;
import logging.Logger2;
import app.thread.ClassUtils;

public final class ConfigCenter {
    /**
     * Gets one Throwable per call made while config was unset; the copy-on-write list accepts adds
     * from any thread while others iterate it.
     */
    public static final CopyOnWriteArrayList<Throwable> exceptions = new CopyOnWriteArrayList<>();
    public static ConfigCenterConfig config;
    /**
     * Last submitted fetch; both synchronized fetch methods check it, so they never submit a
     * second task while one is unfinished.
     */
    public static Future<String> fetchTask;

    public static ConfigCenterConfig getConfig() {
        if (config == null) {
            // Records the misuse but still returns null, so callers must check the result.
            exceptions.add(new Throwable("getConfig config null"));
        }
        return config;
    }

    public static void registerModule(ConfigModule configModule) {
        if (configModule == null) {
            return;
        }
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("registerConfigModule config null"));
            return;
        }
        // Keyed by getName(), so a second module with the same name replaces the first.
        config.modules.put(configModule.getName(), configModule);
    }

    /**
     * Writes the stored module settings through to disk now (called before a crash report, when
     * the process may not live to finish the pending writes). Does nothing before init or when the
     * settings live in SharedPreferences (their apply() is not flushable).
     */
    public static void flush() {
        if (config == null || config.storage == null) {
            return;
        }
        // Opens the same MMKV id and mode that SettingStore writes to, so this syncs the instance
        // holding the settings.
        MMKV.mmkvWithID(config.getAppName(), MMKV.MULTI_PROCESS_MODE).sync();
    }

    /**
     * Submits a fetch only when more than intervalSeconds have passed since lastFetchTime, both in
     * seconds, and no earlier task is pending. Example: interval 120, last fetch at 1000 and now
     * 1100 gives 100, which is not over 120, so the call is rejected. synchronized makes the
     * check-then-submit on fetchTask atomic across threads.
     */
    public static synchronized void fetchIfExpired() {
        if (config == null) {
            Logger2.log("asycfetchConfig config null");
            exceptions.add(new Throwable("asycfetchConfig config null"));
            return;
        }
        if (System.currentTimeMillis() / 1000 - config.lastFetchTime > config.intervalSeconds) {
            if (fetchTask != null && !fetchTask.isDone() && !fetchTask.isCancelled()) {
                Logger2.tag("configcenter").i("task running reject ");
            } else {
                // The executor is created lazily on first need and then reused for every later
                // fetch.
                if (config.executor == null) {
                    config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.configcenter.ConfigCenterConfig");
                }
                fetchTask = config.executor.submit(new FetchConfig(config));
            }
        } else {
            Logger2.tag("configcenter").i("time reject ");
        }
    }

    /**
     * Same as fetchIfExpired without the interval check; it is still rejected while a previous
     * task is unfinished.
     */
    public static synchronized void forceFetchAsync() {
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("asycForcefetchConfig config null"));
            return;
        }
        if (fetchTask != null && !fetchTask.isDone() && !fetchTask.isCancelled()) {
            Logger2.tag("configcenter").i("task running reject ");
        } else {
            if (config.executor == null) {
                config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.configcenter.ConfigCenterConfig");
            }
            fetchTask = config.executor.submit(new FetchConfig(config));
        }
    }

    /**
     * Returns "" when config is unset. Otherwise it returns the module's stored base JSON,
     * overridden per key by the stored "setting_" rules when both fetchEnabled and reportEnabled
     * are true.
     */
    public static String getModuleConfig(String moduleName) {
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("fetchConfig config null"));
            return "";
        }
        if (config.fetchEnabled && config.reportEnabled) {
            String moduleConfig = "";
            String configBackup = "";
            try {
                moduleConfig = SettingStore.readSetting(config, moduleName);
                String backupSetting = SettingStore.readSetting(config, "setting_" + moduleName);
                configBackup = backupSetting;
                // With no saved rules, because saveModuleSetting wrote "" or never ran, the base
                // config is returned as is.
                if (TextUtils.isEmpty(backupSetting)) {
                    return moduleConfig;
                }
                // Both strings must parse as JSON objects; an empty or malformed base throws here
                // and lands in the catch, which returns the unmodified base string.
                String matchedConfig = matchModuleConditions(
                    new JSONObject(moduleConfig), new JSONObject(backupSetting), moduleName);
                // matchModuleConditions returns "" only when its own parameter checks fail, in
                // which case the base string is returned.
                return !TextUtils.isEmpty(matchedConfig) ? matchedConfig : moduleConfig;
            } catch (Throwable e) {
                Logger2.defaultLogger.logThrowable(e);
                ConfigCenter.reportException("fetchConfig", e.getMessage(), e + " -- " + moduleConfig + " -- " + configBackup);
                return moduleConfig;
            }
        }
        // With either flag off, the conditional rules are ignored entirely.
        return SettingStore.readSetting(config, moduleName);
    }

    /**
     * Stores responseJson.setting.<moduleName> as the module's rule set. When any level is
     * missing, the stored rules are overwritten with "", so rules from an earlier fetch do not
     * survive. "_sdk" is skipped and keeps whatever was stored.
     */
    public static void saveModuleSetting(String moduleName, JSONObject responseJson) {
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("saveModuleSetting config null"));
            return;
        }
        if ("_sdk".equals(moduleName)) {
            return;
        }
        if (responseJson != null) {
            JSONObject settingJson = responseJson.optJSONObject("setting");
            if (settingJson != null) {
                JSONObject moduleJson = settingJson.optJSONObject(moduleName);
                if (moduleJson != null) {
                    SettingStore.writeSetting(config, "setting_" + moduleName, moduleJson.toString());
                    return;
                }
            }
        }
        SettingStore.writeSetting(config, "setting_" + moduleName, "");
    }

    /**
     * Replaces each key of the base config with the value of the first setting item
     * whose conditions all match.
     */
    public static String matchModuleConditions(
        JSONObject baseConfig, JSONObject settingConfig, String moduleName)
        throws JSONException {
        // On this failure it returns "", which getModuleConfig treats as no override and falls
        // back to the base string.
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("genModuleMatchCondition config null"));
            return "";
        }
        if (TextUtils.isEmpty(moduleName) || baseConfig == null) {
            ConfigCenter.reportException("genModuleMatchCondition", "invalid params",
                moduleName + " -- " + baseConfig + " -- " + settingConfig);
            return "";
        }
        // Only keys already present in baseConfig can be overridden; other keys in settingConfig
        // are ignored. For each key, the items of settingConfig[key] are tried in order, and the
        // conditions within one item are ANDed.
        Iterator<String> configKeys = baseConfig.keys();
        while (configKeys.hasNext()) {
            String configKey = configKeys.next();
            JSONArray settingItems = settingConfig.optJSONArray(configKey);
            if (settingItems != null && settingItems.length() != 0) {
                int itemIndex = 0;
                for (int itemCount = settingItems.length(); itemIndex < itemCount; itemIndex++) {
                    JSONObject settingItem = settingItems.optJSONObject(itemIndex);
                    // A malformed item is reported and skipped; the next item for the same key is
                    // still tried.
                    if (settingItem == null) {
                        ConfigCenter.reportException("genModuleMatchCondition", "setting item null", configKey + " -- " + itemIndex + " -- " + settingItems + " -- " + settingConfig);
                    } else {
                        JSONArray conditions = settingItem.optJSONArray("conditions");
                        if (conditions == null) {
                            ConfigCenter.reportException("genModuleMatchCondition", "setting item conditions null", configKey + " -- " + itemIndex + " -- " + settingItem + " -- " + settingItems + " -- " + settingConfig);
                        } else {
                            HashMap<String, RuleMatcher> currentMatchers = MatcherRegistry.matchers;
                            // An empty conditions array is not treated as always true: the item is
                            // reported and skipped.
                            if (conditions.length() == 0) {
                                Logger2.log("matchCondition invalid params");
                                ConfigCenter.reportException("matchCondition", "invalid params", configKey + " -- " + settingItem + " -- " + settingConfig);
                            } else {
                                // A missing condition, op or value field, an unknown condition
                                // name, or a matcher returning false fails the whole item and
                                // stops checking its remaining conditions.
                                boolean conditionsMatched = true;
                                int conditionIndex = 0;
                                for (int conditionCount = conditions.length(); conditionIndex < conditionCount; conditionIndex++) {
                                    JSONObject condition = conditions.optJSONObject(conditionIndex);
                                    if (condition == null) {
                                        Logger2.log("matchCondition condition null");
                                        ConfigCenter.reportException("matchCondition", "condition null", configKey + " -- " + settingItem + " -- " + settingConfig);
                                        conditionsMatched = false;
                                        break;
                                    }
                                    String conditionName = condition.optString("condition");
                                    if (TextUtils.isEmpty(conditionName)) {
                                        Logger2.log("matchCondition conditionType empty");
                                        ConfigCenter.reportException("matchCondition", "conditionType empty", configKey + " -- " + settingItem + " -- " + settingConfig);
                                        conditionsMatched = false;
                                        break;
                                    }
                                    String conditionOperator = condition.optString("op");
                                    if (TextUtils.isEmpty(conditionOperator)) {
                                        Logger2.log("matchCondition op empty");
                                        ConfigCenter.reportException("matchCondition", "op empty", configKey + " -- " + settingItem + " -- " + settingConfig);
                                        conditionsMatched = false;
                                        break;
                                    }
                                    Object conditionValue = condition.opt("value");
                                    if (conditionValue == null) {
                                        Logger2.log("matchCondition value null");
                                        ConfigCenter.reportException("matchCondition", "value null", configKey + " -- " + settingItem + " -- " + settingConfig);
                                        conditionsMatched = false;
                                        break;
                                    }
                                    // Matchers are looked up by condition name and get the item,
                                    // the whole setting object and the key, plus the op and value.
                                    RuleMatcher matcher = MatcherRegistry.matchers.get(conditionName);
                                    if (matcher == null || !matcher.match(new MatchContext(settingItem, settingConfig, configKey),
                                        conditionOperator, conditionValue)) {
                                        conditionsMatched = false;
                                        break;
                                    }
                                }
                                if (conditionsMatched) {
                                    // The item's own value replaces the base value. putOpt ignores
                                    // a null value, so an item without "value" leaves the base
                                    // untouched but still ends the search for this key.
                                    baseConfig.putOpt(configKey, settingItem.opt("value"));
                                    Object matchedValue = baseConfig.opt(configKey);
                                    // The hint event is sent only when hintReporter is set; it
                                    // carries the module, the key, the chosen value and the full
                                    // rule array for that key.
                                    if (config.hintReporter != null) {
                                        JSONObject settingJson = new JSONObject();
                                        JSONObject moduleJson = new JSONObject();
                                        moduleJson.put(configKey, settingConfig.opt(configKey));
                                        settingJson.put(moduleName, moduleJson);
                                        String matchedValueText = "";
                                        if (matchedValue != null) {
                                            // JSON numbers parsed as Double are printed without a
                                            // fraction when whole: 3.0 becomes "3", while 2.5
                                            // stays "2.5".
                                            if (matchedValue instanceof Double) {
                                                Double numberValue = (Double) matchedValue;
                                                if (numberValue == numberValue.longValue()) {
                                                    matchedValueText = Long.toString(numberValue.longValue());
                                                } else {
                                                    matchedValueText = matchedValue.toString();
                                                }
                                            } else {
                                                matchedValueText = matchedValue.toString();
                                            }
                                        }
                                        HashMap<String, String> reportMap = new HashMap<>();
                                        reportMap.put("moduleName", moduleName);
                                        reportMap.put("key", configKey);
                                        reportMap.put("value", matchedValueText);
                                        reportMap.put("setting", settingJson.toString());
                                        BM.app().d("config_center_hint_result", null, reportMap, false);
                                    }
                                    // The first matching item wins; later items for this key are
                                    // not evaluated.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // baseConfig is changed in place, so the caller's object also holds the overrides.
        return baseConfig.toString();
    }

    /**
     * Sends the three strings as String1 to String3 of a config_center_hint_exception event, but
     * only when hintReporter is set; otherwise the report is dropped.
     */
    public static void reportException(String reason, String message, String extra) {
        if (config == null) {
            ConfigCenter.exceptions.add(new Throwable("reportOpenSettingException config null"));
            return;
        }
        if (config.hintReporter != null) {
            HashMap<String, String> reportMap = new HashMap<>();
            reportMap.put("String1", reason);
            reportMap.put("String2", message);
            reportMap.put("String3", extra);
            BM.app().d("config_center_hint_exception", null, reportMap, false);
        }
    }
}
