/*
 * Keeps two per-host tables in memory: each host's region IP config, and the IPs marked as
 * postponed with the time each was last marked. The constructor loads both tables from JSON stored
 * in MMKV. Every change writes the whole table through JsonStore.saveToCache under the same key
 * name the constructor reads, "ipConfig" or "postponedIp". All methods are synchronized on the
 * instance, and getValidPostponedIps drops entries older than postponeExpireMillis as it reads
 * them.
 */
package com.torveria.msha;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torveria.msha.entity.HostPostponeIpMap;
import com.torveria.msha.entity.PostponedIp;
import com.torveria.msha.entity.RegionIpConfig;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ip 存储器
 */
public final class HAIpDatabaseImpl implements IpDatabase {

    /**
     * Stays the empty map created here when nothing is stored or the stored map is empty.
     */
    @NonNull
    public Map<String, RegionIpConfig> regionIpConfigs = new HashMap<>();
    public final HostPostponeIpMap postponedIps;
    /**
     * Age limit in milliseconds. An entry whose updateTime is exactly 100060 ms old is kept,
     * because the check below is strictly greater than this value.
     */
    public long postponeExpireMillis = 100060L;

    public HAIpDatabaseImpl() {
        String regionIpConfigField = "ipConfig";
        String postponedIpConfigField = "postponedIp";
        TypeToken<Map<String, RegionIpConfig>> typeToken = new TypeToken<Map<String, RegionIpConfig>>() {
        };
        Type type = typeToken.getType();
        Gson gson = JsonStore.gson;
        String configsJson = MMKV.mmkvWithID("DuHA-OKHttp", 2).getString(regionIpConfigField, null);
        // Gson returns null for a null string, so with nothing stored the empty default map is
        // kept.
        Map<String, RegionIpConfig> configs = gson.fromJson(configsJson, type);
        if (configs != null && configs.size() > 0) {
            this.regionIpConfigs = configs;
        }
        HostPostponeIpMap ips = gson.fromJson(
                MMKV.mmkvWithID("DuHA-OKHttp", 2).getString(postponedIpConfigField, null), HostPostponeIpMap.class);
        // With nothing stored this is null, and a new empty map takes its place, so postponedIps
        // is never null after construction.
        if (ips != null) {
            postponedIps = ips;
        } else {
            postponedIps = new HostPostponeIpMap();
        }
    }

    /**
     * Removes expired entries from the list obtained for host and returns that same list object.
     * The table is saved only when something was removed. An unknown host or an empty list gives
     * Collections.emptyList(), which cannot be added to.
     */
    public final synchronized List<PostponedIp> getValidPostponedIps(String host) {
        List<PostponedIp> list = postponedIps.getPostponedIpList(host);
        if (list == null || list.size() == 0) {
            return Collections.emptyList();
        } else {
            List<PostponedIp> reduced = list;
            Iterator<PostponedIp> iterator = reduced.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                PostponedIp postponedIp = iterator.next();
                // Example: an entry updated 200000 ms ago gives 200000 > 100060, so it is removed.
                if (System.currentTimeMillis() - postponedIp.getUpdateTime() > postponeExpireMillis) {
                    if (HaDebug.DEBUG) {
                        String msg = "清除当前过期的ip :" + postponedIp.getIp();
                    }
                    iterator.remove();
                    changed = true;
                }
            }
            if (changed) {
                JsonStore.saveToCache(postponedIps, "postponedIp");
            }
            return reduced;
        }
    }

    /**
     * Empties the host's list but keeps the host key in the table. Nothing is saved when host has
     * no list.
     */
    public final synchronized void clearPostponedIps(String host) {
        List<PostponedIp> ips = postponedIps.get(host);
        if (ips != null) {
            ips.clear();
            JsonStore.saveToCache(postponedIps, "postponedIp");
        }
    }

    /**
     * Returns null when no config was put or loaded for host.
     */
    public final synchronized RegionIpConfig getRegionIpConfig(String host) {
        return regionIpConfigs.get(host);
    }

    /**
     * Refreshes updateTime on every entry that already matches both host and ip. Only when none
     * matches is a new entry appended with type, so an existing entry keeps its first type. The
     * table is saved on every call, including calls that only refresh.
     */
    public final synchronized void addPostponedIp(int type, String host, String ip) {
        List<PostponedIp> list = postponedIps.get(host);
        if (list == null) {
            list = new ArrayList<>();
            postponedIps.put(host, list);
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean updateOnly = false;
        for (PostponedIp ipMode : list) {
            if (ipMode.getHost().equals(host) && ipMode.getIp().equals(ip)) {
                ipMode.setUpdateTime(currentTimeMillis);
                updateOnly = true;
            }
        }
        if (!updateOnly) {
            list.add(new PostponedIp(host, ip, type, currentTimeMillis));
        }
        JsonStore.saveToCache(postponedIps, "postponedIp");
    }

    public final synchronized void putRegionIpConfig(String host, RegionIpConfig config) {
        if (HaDebug.DEBUG) {
            Objects.toString(config);
        }
        // Replaces any earlier config for host and then saves the whole map.
        regionIpConfigs.put(host, config);
        JsonStore.saveToCache(regionIpConfigs, "ipConfig");
    }

}
