/*
 * Maps each host to the set of URL paths treated as HA paths, loaded from JSON stored in MMKV when
 * the object is built. The map and every set in it are concurrent collections, so
 * getOrCreateHaUrls and its callers can read and add paths from several threads.
 */
package com.torveria.msha;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 按 host 存储走 HA 的 url 路径
 */
public final class HAUrlDatabaseImpl {

    public Map<String, Set<String>> haUrlConfigs;

    public HAUrlDatabaseImpl() {
        String haUrlConfigField = "haUrlConfig";
        TypeToken<ConcurrentHashMap<String, Set<String>>> typeToken =
                new TypeToken<ConcurrentHashMap<String, Set<String>>>() {
                };
        if (haUrlConfigs == null) {
            synchronized (this) {
                Type type = typeToken.getType();
                Gson gson = JsonStore.GSON;
                String configsJson = MMKV.mmkvWithID("DuHA-OKHttp", 2).getString(haUrlConfigField, null);
                Map<String, Set<String>> ipConfigsCache = gson.fromJson(configsJson, type);
                if (ipConfigsCache != null) {
                    // The TypeToken makes Gson build a ConcurrentHashMap, but the inner sets come
                    // back as ordinary sets. Each one is replaced by a CopyOnWriteArraySet holding
                    // the same paths.
                    for (Map.Entry<String, Set<String>> entry : ipConfigsCache.entrySet()) {
                        entry.setValue(new CopyOnWriteArraySet<>(entry.getValue()));
                    }
                }
                // With nothing stored Gson yields null and an empty ConcurrentHashMap is used, so
                // haUrlConfigs is never null after construction.
                if ((haUrlConfigs = ipConfigsCache) == null) {
                    haUrlConfigs = new ConcurrentHashMap<>();
                }
            }
        }
    }

    /**
     * The first get, taken without the lock, serves hosts already known. The second get, under the
     * lock, stops two threads from each storing a new set for the same host. The set returned is
     * the one kept in the map, so paths added to it are seen by later calls.
     */
    @NonNull
    public final Set<String> getOrCreateHaUrls(String host) {
        Set<String> haUrls = haUrlConfigs.get(host);
        if (haUrls == null) {
            synchronized (this) {
                haUrls = haUrlConfigs.get(host);
                if (haUrls == null) {
                    haUrls = new CopyOnWriteArraySet<>();
                    haUrlConfigs.put(host, haUrls);
                }
            }
        }
        return haUrls;
    }
}
