/*
 * Holds one monitoring task's JSON configuration and decides, once at construction, whether the
 * task runs on this device. The four-argument constructor may swap in a per-app-version flavor
 * object and checks the id whitelists. Unless the device is whitelisted or developer mode covers
 * the task, it then applies the grey rate, the expiry time and the black/white device rules. After
 * that, enable changes only through setEnable. Every typed getter reads the same configure object,
 * and the Extra getters read its nested "extras" object. isChanged lets a caller compare a newly
 * built config with the current one.
 */
package com.torveria.duapp.libs.duapm2;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.apm2.ApmClient;
import app.apm2.ApmClient2;
import app.apm2.InfoProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.apm.ApmErrors;

public class TaskConfig implements Serializable {

    private final static String[] forceEnableForDeveloper = new String[]{
            "javaStackSampler2",
            "appStartup",
            "evroNexMetricTask",
            "anr_v2",
            "block",
            "fps_v4",
            "pageLeak"
    };

    /**
     * Final run decision. It is false until a constructor or setEnable sets it, so the
     * one-argument and no-argument constructors leave the task disabled.
     */
    private boolean enable;
    /**
     * Never null. Every getter reads from it, and the four-argument constructor stores the
     * possibly flavor-replaced object here.
     */
    @NonNull
    private final JSONObject configure;
    private String taskName;
    /**
     * Result of the user/device id whitelist check, set only by the four-argument constructor. The
     * public isWhiteDevice() also reports true in developer mode.
     */
    private boolean isWhiteDevice = false;

    public TaskConfig(JSONObject jsonObject) {
        this.configure = jsonObject;
    }

    public TaskConfig() {
        this.configure = new JSONObject();
    }

    /**
     * Compares the serialized JSON text and the enable flag, so either one differing counts as a
     * change. A null argument reports no change.
     */
    public boolean isChanged(@NonNull TaskConfig newConfig) {
        if (newConfig == null) {
            return false;
        }
        return !this.configure.toString().equals(newConfig.configure.toString())
                || isEnable() != newConfig.isEnable();
    }

    @Override
    public String toString() {
        return "TaskConfig{"
                + "jsonObject=" + configure
                + ", enable=" + enable + '}';
    }

    private boolean checkBlackList(JSONObject config) {
        return checkList(config, "blackList");
    }

    private boolean checkWhiteList(JSONObject config) {
        return checkList(config, "whiteList");
    }

    /**
     * Returns true when any one rule under config[key] matches the running device: SDK inside an
     * inclusive [min, max] pair, SDK equal to a listed code, or an exact model or brand match. A
     * missing rule object yields false.
     */
    private boolean checkList(JSONObject config, String key) {
        JSONObject value = config.optJSONObject(key);
        if (value != null) {
            JSONArray systemVersionRange = value.optJSONArray("deviceOsVersionCodeRange");
            // Only a two-element range is used. For example, [26, 28] matches SDK 26, 27 and 28,
            // while a one- or three-element array is ignored.
            if (systemVersionRange != null && systemVersionRange.length() == 2 && Build.VERSION.SDK_INT >= systemVersionRange.optInt(0) && Build.VERSION.SDK_INT <= systemVersionRange.optInt(1)) {
                return true;
            }
            JSONArray systemVersions = value.optJSONArray("deviceOsVersionCode");
            if (systemVersions != null) {
                for (int i = 0; i < systemVersions.length(); ++i) {
                    // Entries that are not numbers read as -1, which no real SDK level equals.
                    if (Build.VERSION.SDK_INT == systemVersions.optInt(i, -1)) {
                        return true;
                    }
                }
            }
            JSONArray deviceModels = value.optJSONArray("deviceModel");
            if (deviceModels != null) {
                for (int i = 0; i < deviceModels.length(); ++i) {
                    // Model and brand comparisons are exact and case-sensitive. Non-string entries
                    // are turned into text by optString, and missing ones fall back to "-1".
                    if (TextUtils.equals(Build.MODEL, deviceModels.optString(i, "-1"))) {
                        return true;
                    }
                }
            }
            JSONArray deviceBrands = value.optJSONArray("deviceBrand");
            if (deviceBrands != null) {
                for (int i = 0; i < deviceBrands.length(); ++i) {
                    if (TextUtils.equals(Build.BRAND, deviceBrands.optString(i, "-1"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only in developer mode and when the task name appears in ApmClient2.TASK_NAMES. Such
     * tasks bypass the grey rate, expiry and device-list rules.
     */
    private static boolean isDeveloperDefaultEnableTask(String taskName) {
        boolean developerMode = ApmClient.getInstance().engine.developerMode;
        if (!developerMode) {
            return false;
        }
        boolean forceEnabledTask = ArraysKt.contains(ApmClient2.TASK_NAMES, taskName);
        return developerMode && forceEnabledTask;
    }

    /**
     * Compares whiteUserIdList entries with the session channel and whiteDeviceIdList entries with
     * the device id, falling back to the version string when the device id is empty. Empty list
     * entries never match, and an empty channel or id skips its list.
     */
    private boolean isWhiteDevice(JSONObject config) {
        InfoProvider provider = ApmClient.getInstance().engine.sessionProvider;
        String userId = provider.getDeviceId();
        if (userId == null || userId.length() <= 0) {
            userId = provider.getVersion();
        }

        String channel = provider.getChannel();
        JSONArray whiteUserValues = config.optJSONArray("whiteUserIdList");
        if (whiteUserValues != null && whiteUserValues.length() > 0) {
            if (channel != null && channel.length() > 0) {
                int whiteUserValuesLength = whiteUserValues.length();

                for (int i = 0; i < whiteUserValuesLength; ++i) {
                    String whiteVal = whiteUserValues.optString(i, "");
                    if (whiteVal.length() > 0 && whiteVal.equals(channel)) {
                        return true;
                    }
                }
            }
        }

        JSONArray whiteDeviceValues = config.optJSONArray("whiteDeviceIdList");
        if (whiteDeviceValues != null && whiteDeviceValues.length() > 0) {
            if (userId != null && userId.length() > 0) {
                int whiteDeviceValuesLength = whiteDeviceValues.length();

                for (int i = 0; i < whiteDeviceValuesLength; ++i) {
                    String whiteVal = whiteDeviceValues.optString(i, "");
                    if (whiteVal.length() > 0 && userId.equals(whiteVal)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * versionRange is the caller's value compared against the config's grey rate "range".
     */
    public TaskConfig(String taskName, boolean enable, @NonNull JSONObject jsonObject, double versionRange) {
        this.taskName = taskName;

        try {
            // A flavor keyed by the current app version replaces the whole config only when its
            // "__mode__" is "replaceAll". Any other mode, or no flavor for this version, keeps the
            // original object unchanged.
            JSONObject appVersionFlavors = jsonObject.optJSONObject("appVersionFlavors");
            if (appVersionFlavors != null) {
                JSONObject dynamicConfig = appVersionFlavors.optJSONObject(ApmClient.getInstance().engine.appVersion);
                if (dynamicConfig != null) {
                    String merge = dynamicConfig.optString("__mode__");
                    if ("replaceAll".equals(merge)) {
                        jsonObject = dynamicConfig;
                    }
                }
            }
        } catch (Exception e) {
            // On a parse failure the error is reported and the original config is kept.
            ApmErrors.reportWithTag("taskConfig","flavorMode parse failed",e);
        }


        // Computed from the chosen config, so a replaceAll flavor must carry its own whitelist
        // arrays.
        isWhiteDevice = isWhiteDevice(jsonObject);

        //如果处于白名单设备中，强制override ConfigEnable配置
        this.configure = jsonObject;


        // -100 is the default when "range" is missing, so a missing range enables the task and 0
        // disables it. Otherwise the task runs when range >= versionRange: for example, range 0.3
        // enables with versionRange 0.2 and disables with 0.5. A config that literally holds -100
        // behaves like a missing one.
        double greyRange = getGreyRate(-100);
        if (!isWhiteDevice && !isDeveloperDefaultEnableTask(taskName)) {
            if (greyRange == -100.0D) {
                this.enable = true;
            } else if (greyRange == 0.0D) {
                this.enable = false;
            } else if (greyRange >= versionRange) {
                this.enable = true;
            } else {
                this.enable = false;
            }

            // validateTime is an epoch-millisecond deadline compared with the wall clock. Once it
            // has passed, the task is disabled even if the grey rate enabled it; without the key,
            // the -1 default skips the check.
            long validateTime = this.getConfigValidateTime(-1L);
            if (validateTime != -1L) {
                long current = System.currentTimeMillis();
                if (current > validateTime) {
                    this.enable = false;
                }
            }

            // A device matching the blackList is disabled unless it also matches the whiteList.
            // The whiteList is therefore only an exception to the blackList and never enables a
            // task by itself.
            if (checkBlackList(jsonObject) && !checkWhiteList(jsonObject)) {
                this.enable = false;
            }
        } else {
            // Whitelisted devices and developer-default tasks are always enabled, ignoring grey
            // rate, expiry and the device lists.
            this.enable = true;
        }

    }


    /**
     * Wraps an empty config, so every getter returns its default.
     */
    public static TaskConfig createDefaultTaskConfig(boolean enable) {
        TaskConfig taskConfig = new TaskConfig();
        taskConfig.setEnable(enable);
        return taskConfig;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.configure.optBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.configure.optString(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return this.configure.optDouble(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        // Read as a double and narrowed, so the value can lose precision.
        return (float) this.configure.optDouble(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.configure.optLong(key, defaultValue);
    }

    /**
     * A missing or non-numeric "range" reads as 0.
     */
    public double getGreyRate() {
        return this.configure.optDouble("range", 0.0D);
    }

    public double getGreyRate(double defaultValue) {
        return this.configure.optDouble("range", defaultValue);
    }

    public long getTimeoutTime(long defaultValue) {
        return this.configure.optLong("timeout", defaultValue);
    }

    public long getConfigValidateTime(long defaultValue) {
        return this.configure.optLong("validateTime", defaultValue);
    }

    /**
     * Reads "interval" as a long and widens it to double, so a fractional stored value is
     * truncated first.
     */
    public double getSampleInterval() {
        return this.configure.optLong("interval", 0L);
    }

    /**
     * The long default is cast to int, so a default beyond int range wraps.
     */
    public int getSampleInterval(long defaultValue) {
        return this.configure.optInt("interval", (int) defaultValue);
    }

    /**
     * Returns a fresh empty object when "extras" is absent, so values put into that result are not
     * kept in the config. Every getExtra call goes through here.
     */
    public JSONObject getExtras() {
        JSONObject configExtras = this.configure.optJSONObject("extras");
        return configExtras == null ? new JSONObject() : configExtras;
    }

    public String getExtraString(String key, String defaultValue) {
        JSONObject extras = this.getExtras();
        return extras.optString(key, defaultValue);
    }

    public int getExtraInt(String key, int defaultValue) {
        JSONObject extras = this.getExtras();
        return extras.optInt(key, defaultValue);
    }

    public long getExtraLong(String key, long defaultValue) {
        JSONObject extras = this.getExtras();
        return extras.optLong(key, defaultValue);
    }

    public boolean getExtraBoolean(String key, boolean defaultValue) {
        JSONObject extras = this.getExtras();
        return extras.optBoolean(key, defaultValue);
    }

    public double getExtraDouble(String key, double defaultValue) {
        JSONObject extras = this.getExtras();
        return extras.optDouble(key, defaultValue);
    }

    public float getExtraFloat(String key, float defaultValue) {
        return (float) this.getExtraDouble(key, defaultValue);
    }

    /**
     * Each element becomes text by string concatenation; for example, [1, "a"] yields "1" and "a".
     * A missing or non-array key yields an empty list, never null.
     */
    public List<String> getExtraStringArray(String key) {
        JSONObject extras = this.getExtras();
        JSONArray optJSONArray = extras.optJSONArray(key);
        ArrayList<String> list = new ArrayList<>();
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                list.add(optJSONArray.opt(i) + "");
            }
        }
        return list;
    }

    /**
     * Unlike the list getter, this returns null when the key is missing or not an object.
     */
    public JSONObject getExtraJsonObject(String key) {
        JSONObject extras = this.getExtras();
        return extras.optJSONObject(key);
    }

    /**
     * Reports true in developer mode even when the constructor found no whitelist match.
     */
    public boolean isWhiteDevice() {
        return isWhiteDevice || ApmClient.getInstance().engine.developerMode;
    }
}
