/*
 * Reads single values from a module's JSON config in ConfigCenter. The caller's default comes back
 * whenever the config is empty, cannot be parsed, or lacks a usable value.
 */
package web.config;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigCenter;

import com.torveria.duapp.common.helper.json.GsonHelper;

public final class ConfigCenterReader {

    public static boolean readBoolean(String module, String key, boolean defaultValue) {
        String moduleConfig = ConfigCenter.getModuleConfig(module);
        if (!TextUtils.isEmpty(moduleConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(moduleConfig);
                // optBoolean also accepts "true" or "false" given as strings; a missing key or any
                // other value gives defaultValue.
                return jsonObject.optBoolean(key, defaultValue);
            } catch (JSONException e) {
                // Malformed config is only printed, then the method falls through to defaultValue.
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static <T> T readValue(String module, String key, Class<T> clazz, T defaultValue) {
        String config = ConfigCenter.getModuleConfig(module);
        if (!TextUtils.isEmpty(config)) {
            JsonObject gson = GsonHelper.d(config, JsonObject.class, "ConfigCenterHelper_getFiledValue");
            if (gson != null) {
                JsonElement jsonElement = gson.get(key);
                // A missing key gives a null element and so null here, which falls back to
                // defaultValue.
                T value = GsonHelper.f().fromJson(jsonElement, clazz);
                if (value != null) {
                    return value;
                }
            }
        }
        return defaultValue;
    }
}
