/*
 * Carries every setting of the config center as public fields that ConfigCenter and SettingStore
 * read directly: the registered modules, the storage choice, the fetch schedule, the HTTP client
 * and the reporting hooks.
 */
package app.config2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.init.ConfigCenterEnvProvider;
import app.init.ConfigCenterLogger;
import logging.Logger2;

import com.tencent.mmkv.MMKV;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ConfigCenterConfig {
    /**
     * The constructor preloads this map with the "configCenterInterval" module;
     * ConfigCenter.registerModule adds more by name.
     */
    public final ConcurrentHashMap<String, ConfigModule> modules = new ConcurrentHashMap<>();

    public OkHttpClient httpClient;
    public CountDownLatch initLatch;

    public String cacheKey;
    public String appName;
    public String configVersion;
    public boolean enabled = true;
    public boolean debug;
    public String appKey;
    public boolean initialized;
    /** This device's id, logged with the gray (staged rollout) selection. */
    public String deviceId;
    public boolean fetchEnabled;
    public boolean reportEnabled;
    public Application application;
    public ConfigCenterLogger listener;
    public ConfigCenterEnvProvider hintReporter;
    /**
     * Only null-checked in the shown code: non-null selects MMKV storage, null selects
     * SharedPreferences obtained from application.
     */
    public StatsListener storage;

    public ExecutorService executor;
    /**
     * Both values are in seconds and are compared against System.currentTimeMillis() / 1000 in
     * ConfigCenter.fetchIfExpired.
     */
    public long intervalSeconds;
    public long lastFetchTime;

    public ConfigCenterConfig() {
        new ConcurrentHashMap<>();
        modules.put(
            "configCenterInterval",
            new ConfigModule() {
                @Override
                public String getName() {
                    return "configCenterInterval";
                }

                @Override
                public void applyValue(String value) {
                    try {
                        intervalSeconds = Long.valueOf(value);
                    } catch (NumberFormatException e) {
                        intervalSeconds = 120L;
                    }
                }
            });
    }

    /**
     * Waits up to one second for a client to be supplied before falling back to a default one.
     */
    public OkHttpClient getOkHttpClient() throws InterruptedException {
        // Only the first call without a client creates the latch and blocks for up to one second.
        // Later calls find the latch and go straight to the fallback.
        if (httpClient == null && initLatch == null) {
            initLatch = new CountDownLatch(1);
            if (!initLatch.await(1000, TimeUnit.MILLISECONDS)) {
                Logger2.tag("configcenter").i("dw okhttp may not set !");
            }
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            // The same name also identifies the MMKV instance and SharedPreferences file that hold
            // stored settings.
            appName = "duapp-config-android";
        }
        return appName;
    }

    /**
     * Returns a persisted random value, generating and storing it on first use.
     */
    public float getRandom() {
        SharedPreferences preferences = null;
        float random;
        if (storage != null) {
            random = MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).getFloat("random", 0);
        } else {
            preferences = application.getSharedPreferences(getAppName(), Context.MODE_PRIVATE);
            random = preferences.getFloat("random", 0);
        }
        // 0 means "not stored yet"; the generated value lies in [0, 1) and is written back to the
        // same backend it was read from.
        if (0 == random) {
            random = new Random().nextFloat() * 1.0f + 0;
            if (storage != null) {
                MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).putFloat("random", random);
            } else {
                preferences.edit().putFloat("random", random).apply();
            }
        }

        return random;
    }
}
