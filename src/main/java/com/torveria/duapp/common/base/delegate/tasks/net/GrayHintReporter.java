/*
 * Static helpers that turn the "app_arch" config JSON into a hint event. When reporting is
 * enabled, reportFetchedHint reads ConfigCenter's stored module config, maps seven fields into the
 * arguments String1 to String7 and logs them under "config_center_test_hint".
 * AppArchConfigListener uses the same two helpers on pushed config. putGrayFlag resolves a field
 * to "true" or "false", and putJsonValue copies a nested object as text.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.text.TextUtils;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;
import app.log2.AppLogger;

import org.json.JSONObject;

/**
 * 灰度模块命中提示上报
 */
public final class GrayHintReporter {

    public static void reportFetchedHint() {
        ConfigCenterConfig cccCfg = ConfigCenter.getConfig();
        if (cccCfg == null || !cccCfg.reportEnabled) {
            return;
        }

        // Starts as "" so the exception report below has a value even when getModuleConfig itself
        // throws.
        String config = "";
        try {
            config = ConfigCenter.getModuleConfig("app_arch");
            // A null or empty stored config sends nothing.
            if (!TextUtils.isEmpty(config)) {
                JSONObject json = new JSONObject(config);
                HashMap<String, String> args = new HashMap<>();
                putGrayFlag(json, "test_version", args, "String1");
                putJsonValue(json, "test_model", args, "String2");
                putGrayFlag(json, "test_system", args, "String3");
                putGrayFlag(json, "test_gray", args, "String4");
                putGrayFlag(json, "test_userId", args, "String5");
                putGrayFlag(json, "test_deviceId", args, "String6");
                putJsonValue(json, "test_brand", args, "String7");
                BM.app().log("config_center_test_hint", args);
                AppLogger.tag("GrayModuleUpload").info("config_center_test_hint " + config);
            }
        } catch (Throwable e) {
            AppLogger.tag("GrayModuleUpload").error("config_center_test_hint exception", e);
            ConfigCenter.reportException("checkRuleByFetchConfig", e.getMessage(), e + " -- " + config);
        }
    }

    /**
     * Writes "false" first so the argument is present even when the key is absent. optDouble
     * yields NaN for any value that is neither a number nor a numeric string, so such values fall
     * through to optBoolean.
     */
    public static void putGrayFlag(JSONObject json, String key, HashMap<String, String> args, String argName) {
        args.put(argName, "false");
        if (json.has(key)) {
            double flag = json.optDouble(key);
            if (!Double.isNaN(flag)) {
                double random = ConfigCenter.getConfig().getRandom();
                // A numeric flag acts as a sampling rate. With flag 0.3, random 0.25 gives "true"
                // and random 0.3 gives "false", because the comparison is strict.
                args.put(argName, String.valueOf(random < flag));
            } else {
                // Booleans and "true"/"false" strings land here; any other value reads as false.
                args.put(argName, String.valueOf(json.optBoolean(key)));
            }
        }
    }

    public static void putJsonValue(JSONObject json, String key, HashMap<String, String> args, String argName) {
        // "{}" stays when the key is missing or when its value is not a JSON object, such as an
        // array or a string.
        args.put(argName, "{}");
        if (json.has(key)) {
            JSONObject values = json.optJSONObject(key);
            String valuesStr = values != null ? values.toString() : null;
            if (valuesStr != null) {
                args.put(argName, valuesStr);
            }
        }
    }
}
