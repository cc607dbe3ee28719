/*
 * Reads typed values from remote config. Each getter fetches a module's config text from
 * ConfigCenter by name, parses it as a JSON object and returns one field. It falls back to the
 * caller's default when the text is blank, is not valid JSON or lacks the field. Watch the
 * argument order: getBoolean and getString take the default last, while getInt, getLong and
 * getDouble take it first. getObject maps the field through Gson, and isSnapshotEnabled compares a
 * numeric value with ConfigCenter's random value.
 */
package com.torveria.duapp.common.helper;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.TextBlankUtils;

import app.config2.ConfigCenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置
 *
 */
public final class RemoteConfigHelper {


    public static boolean getBoolean(String configName,
                                     String key,
                                     boolean defaultValue) {
        String moduleConfig = ConfigCenter.getModuleConfig(configName);
        boolean result = defaultValue;

        // isBlank(...) ^ true is plain negation, so a blank or missing config keeps the default
        // without parsing.
        if (TextBlankUtils.isBlank(moduleConfig) ^ true) {
            try {
                JSONObject object = new JSONObject(moduleConfig);
                // org.json coerces where it can, so the string "true" also reads as true; a value
                // of any other type returns the default.
                result = object.optBoolean(key, defaultValue);
            } catch (JSONException e) {
                // Invalid JSON is only printed, and the default is returned.
                e.printStackTrace();
            }
        }

        return result;
    }

    public static double getDouble(double defaultValue, String configName, String key) {
        String moduleConfig = ConfigCenter.getModuleConfig(configName);
        double result = defaultValue;


        if (TextBlankUtils.isBlank(moduleConfig) ^ true) {
            try {
                JSONObject object = new JSONObject(moduleConfig);
                // Numeric strings such as "2.5" are parsed; non-numeric values give the default.
                result = object.optDouble(key, defaultValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * A missing field makes jsonObj.get return null, which Gson maps to null, so the default is
     * returned. A field whose JSON does not fit clz makes Gson throw, and nothing here catches
     * that.
     */
    public static <T> T getObject(String moduleName,
                                  String fieldName,
                                  Class<T> clz,
                                  T defaultValue) {
        String moduleConfig = ConfigCenter.getModuleConfig(moduleName);

        if (!TextBlankUtils.isBlank(moduleConfig)) {
            JsonObject jsonObj = (JsonObject)GsonHelper.parse(moduleConfig,
                    JsonObject.class,
                    "ConfigCenterHelper_getFiledValue");
            // A null parse result keeps the default.
            if (jsonObj != null) {
                T result = GsonHelper.getGson().fromJson(jsonObj.get(fieldName), clz);
                if (result != null) {
                    defaultValue = result;
                }
            }
        }

        return defaultValue;
    }

    public static int getInt(int defaultValue, String configName, String key) {
        String moduleConfig = ConfigCenter.getModuleConfig(configName);
        int result = defaultValue;


        if (TextBlankUtils.isBlank(moduleConfig) ^ true) {
            try {
                JSONObject object = new JSONObject(moduleConfig);
                // optInt truncates fractional numbers, so 3.9 in the config yields 3.
                result = object.optInt(key, defaultValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static long getLong(long defaultValue, String configName, String key) {
        String moduleConfig = ConfigCenter.getModuleConfig(configName);
        long result = defaultValue;


        if (TextBlankUtils.isBlank(moduleConfig) ^ true) {
            try {
                JSONObject object = new JSONObject(moduleConfig);
                // The same coercion applies to long: 7.5 yields 7, and numeric strings are parsed.
                result = object.optLong(key, defaultValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getString(String moduleName,
                                   String moduleData,
                                   String defaultValue) {


        String moduleConfig = ConfigCenter.getModuleConfig(moduleName);
        String result = defaultValue;


        if(TextBlankUtils.isBlank(moduleConfig) ^ true) {
            try {
                JSONObject object = new JSONObject(moduleConfig);
                // Non-string values come back as their text; for example, the number 5 gives "5".
                result = object.optString(moduleData, defaultValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns true when the "rn_enable_snapshoot" config is empty or not a number. Otherwise it is
     * true only while ConfigCenter's random value is below that number. For example, a config of
     * "0.3" enables it for a random value of 0.1 and disables it for 0.5.
     */
    @Deprecated
    public static boolean isSnapshotEnabled() {
        boolean isSnapshotEnabled = true;
        if (TextUtils.isEmpty("rn_enable_snapshoot")) {
            isSnapshotEnabled = true;
        } else {
            String moduleConfig = ConfigCenter.getModuleConfig("rn_enable_snapshoot");
            if (TextUtils.isEmpty(moduleConfig)) {
                isSnapshotEnabled = true;
            } else {
                boolean enabled = true;
                try {
                    // An unparsable value throws here and leaves enabled at true.
                    double snapVersion = Double.parseDouble(moduleConfig);
                    double version = ConfigCenter.getConfig().getRandom();
                    enabled = version < snapVersion;
                } catch (NumberFormatException e) {
                }
                isSnapshotEnabled = enabled;
            }
            return isSnapshotEnabled;
        }
        return isSnapshotEnabled;
    }
}
