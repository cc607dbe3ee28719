package com.torveria.duapp.hybrid.utils;

import com.torveria.duapp.hybrid.cache.StorageManager;

/**
 * Staged switches of the offline engine, from the config center's "hybrid" module.
 */
public final class GrayHelper {
    private GrayHelper() {
    }

    /** Whether downloads wait for the network to come back instead of failing while offline. */
    public static boolean isNetworkCheckEnable(StorageManager storageManager) {
        Integer value = storageManager.getRemoteConfig("networkCheckEnable", Integer.class, 0);
        return value != null && value == 1;
    }
}
