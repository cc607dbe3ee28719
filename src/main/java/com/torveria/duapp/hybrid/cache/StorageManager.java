package com.torveria.duapp.hybrid.cache;

import com.tencent.mmkv.MMKV;

import web.config.ConfigCenterReader;

/**
 * What the offline package keeps: its switches from the config center's "hybrid" module, and its
 * records (program, package and resource lists as JSON) in the shared multi-process MMKV.
 */
public class StorageManager {
    public static final String REMOTE_CONFIG_MODULE = "hybrid";

    public <T> T getRemoteConfig(String key, Class<T> type, T defaultValue) {
        return ConfigCenterReader.readValue(REMOTE_CONFIG_MODULE, key, type, defaultValue);
    }

    public String getMMKVConfig(String key, String defaultValue) {
        return mmkv().getString(key, defaultValue);
    }

    public void storeMMKVConfig(String key, String value) {
        mmkv().putString(key, value);
    }

    public void removeMMKVKey(String key) {
        mmkv().removeValueForKey(key);
    }

    private static MMKV mmkv() {
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }
}
