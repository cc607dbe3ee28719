/*
 * Process-wide singleton holding HA state: switches, the URL and IP databases, DNS probe servers
 * and one PreferredIpRouter per host. HaResponseInterceptor feeds it region data and URL
 * registrations. getAvailableIps lazily builds routers from the stored region config.
 * postponeIpForAllRouters is the path failed IPs from HAConnectHealthListener take into every
 * router. Errors go to the current HaCallback, whose default turns HA off and throws.
 */
package com.torveria.msha;

import androidx.annotation.NonNull;

import com.torveria.msha.entity.RegionIpConfig;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

@SuppressWarnings("ALL")
public final class HaManager {
    public static HaManager instance;
    /**
     * Set once init has returned, so other threads never take an instance whose databases are
     * still unset. init's error listener, calling getInstance on the same thread, gets instance.
     */
    private static volatile boolean initDone;
    /**
     * Servers probed by PostponeIpTask; replacements and the task's read of the reference both
     * happen under lock.
     */
    public final CopyOnWriteArrayList dnsServers;
    /**
     * host to PreferredIpRouter. Entries are created lazily in getAvailableIps and replaced in
     * updateRegionIps.
     */
    public final ConcurrentHashMap routerByHost;
    /**
     * When null, updateRegionIps skips connection eviction.
     */
    public OkHttpClient okHttpClient;
    /**
     * Read by HAConnectHealthListener to decide whether ordinary connect failures are probed at
     * all.
     */
    public boolean probeEnabled;
    public boolean socketCheckEnabled;
    public volatile boolean haEnabled;
    public HAUrlDatabaseImpl urlDatabase;
    public HAIpDatabaseImpl ipDatabase;
    /**
     * Set when init throws; isAvailable stays false from then on whatever haEnabled is.
     */
    public boolean initFailed;
    @NonNull
    public HaCallback listener;
    /**
     * Guards replacement of dnsServers against the snapshot taken in PostponeIpTask.
     */
    public final Object lock;
    public boolean ipV6Preference;

    public HaManager() {
        routerByHost = new ConcurrentHashMap();
        initFailed = false;
        listener = HaCallback.DEFAULT_LISTENER ;
        socketCheckEnabled = true;
        dnsServers = new CopyOnWriteArrayList();
        lock = new Object();
        ipV6Preference = false;
    }

    /**
     * The volatile initDone lets callers skip the lock after the first init has returned. If init
     * ends by throwing, as the default error callback does, instance is already set but initDone
     * stays false, so later calls take the lock each time and return that same instance.
     */
    public static HaManager getInstance() {
        if (!initDone) {
            synchronized (HaManager.class) {
                if (instance == null) {
                    instance = new HaManager();
                    // init runs while the class lock is held, so concurrent first callers wait for
                    // it.
                    instance.init();
                    initDone = true;
                }
            }
        }

        return instance;
    }

    public void init() {
        // Creating the databases is the step that can fail. On failure initFailed is set before
        // the callback runs, so isAvailable already reports false.
        try {
            urlDatabase = new HAUrlDatabaseImpl();
            ipDatabase = new HAIpDatabaseImpl();

            // 默认的公共DNS服务器
            dnsServers.add("114.114.114.114");
            dnsServers.add("223.5.5.5");
            dnsServers.add("180.76.76.76");

        } catch (Exception e) {
            initFailed = true;
            HaCallback callback = HaManager.this.listener;
            if (callback != null) {
                callback.onError("init", e);
            }
        }
    }

    /**
     * Both the runtime switch and a successful init are required.
     */
    public boolean isAvailable() {
        return haEnabled && !initFailed;
    }

    /**
     * Applies the postponement to every router present at iteration time; the ConcurrentHashMap
     * iterator never throws ConcurrentModificationException if routers are added meanwhile.
     */
    public void postponeIpForAllRouters(String ip, int cycle, String reason) {
        if (HaDebug.DEBUG) {
        }

        Iterator iterator = routerByHost.entrySet().iterator();
        while (iterator.hasNext()) {
            ConcurrentHashMap.Entry<String, PreferredIpRouter> pair = (ConcurrentHashMap.Entry<String, PreferredIpRouter>) iterator.next();
            pair.getValue().postponeIp(ip, cycle, reason);
        }
    }

    /**
     * Only a path that was actually present causes a save and onUrlRemoved; removing an unknown
     * path does nothing.
     */
    public void removeUrl(String host, String path) {
        HAUrlDatabaseImpl urlDb = urlDatabase;
        Set<String> haUrls = urlDb.getOrCreateHaUrls(host);
        synchronized (urlDb) {
            boolean remove = haUrls.remove(path);
            if (remove) {
                // Persists the whole haUrlConfigs structure under the "haUrlConfig" key, not just
                // this host.
                JsonStore.saveToCache(urlDb.haUrlConfigs, "haUrlConfig");
                HaManager.getInstance().listener.onUrlRemoved(host, path);

                if (HaDebug.DEBUG) {
                }
            }
        }
    }

    /**
     * A host and path only get HA IPs once the interceptor has registered the path; otherwise, or
     * when the host has no stored region config, the list is empty and callers fall back to normal
     * resolution.
     */
    public List<String> getAvailableIps(String host, String path) {
        ConcurrentHashMap routerMap = this.routerByHost;
        Set<String> haUrls = urlDatabase.getOrCreateHaUrls(host);
        boolean contains = haUrls.contains(path);
        if (HaDebug.DEBUG) {
        }

        if (!contains) {
            return Collections.emptyList();
        }

        PreferredIpRouter router = (PreferredIpRouter) routerMap.get(host);

        // Builds the router lazily from the stored config, starting at its recommended region with
        // the current IPv6 preference.
        if (router == null) {
            RegionIpConfig regionIpConfig = ipDatabase.getRegionIpConfig(host);

            if (regionIpConfig != null) {
                router = new PreferredIpRouter(regionIpConfig, ipDatabase, host, regionIpConfig.getRecommendRegion(), ipV6Preference);
                // If two threads race, putIfAbsent keeps the first router and the loser uses it,
                // so each host has one router and its postponement state.
                PreferredIpRouter existing = (PreferredIpRouter) routerMap.putIfAbsent(host, router);
                if (existing != null) {
                    router = existing;
                }
            }
        }

        // Reached when no config is stored for the host.
        if (router == null) {
            listener.onRouterMissing(host);
            return Collections.emptyList();
        }

        return router.getAvailableIps();
    }

    /**
     * The callback fires only on an actual change and runs before the field is written, so during
     * the callback isAvailable still returns the old state.
     */
    public void setAvailable(boolean value) {
        if (haEnabled != value) {
            listener.onAvailabilityChanged(value);
        }
        this.haEnabled = value;
    }

    /**
     * Existing routers are updated in place; routers created later read ipV6Preference at
     * construction.
     */
    public synchronized void setIpV6Preference(boolean preferV6) {
        this.ipV6Preference = preferV6;
        Iterator iterator = this.routerByHost.values().iterator();

        while(iterator.hasNext()) {
            PreferredIpRouter ipRouter = (PreferredIpRouter)iterator.next();
            ipRouter.setIpV6Preference(preferV6);
        }
    }

    /**
     * 设置DNS服务器列表
     */
    public void setDnsServers(List<String> dsnServers) {
        synchronized (lock) {
            // A null or empty list is ignored and the previous servers stay in place, so the probe
            // list never becomes empty through this method.
            if (dsnServers != null && dsnServers.size() > 0) {
                this.dnsServers.clear();
                this.dnsServers.addAll(dsnServers);
            }
        }
    }

    /**
     * Synchronized so that concurrent responses for a host do not interleave the compare, store
     * and router replacement. Nothing happens when the stored config already matches ar and rr.
     */
    public synchronized void updateRegionIps(@NonNull String host, @NonNull String ar, @NonNull String rr) {
        RegionIpConfig existedOne = ipDatabase.getRegionIpConfig(host);
        // A host with no stored config always counts as changed, for example on its first HA
        // response.
        boolean isChanged = existedOne == null || existedOne.isChanged(ar, rr);
        if (isChanged) {
            listener.onRegionIpChanged(existedOne, ar, rr);

            //有改动才更新
            existedOne = ipDatabase.getRegionIpConfig(host);
            // Re-read after the callback, because the callback may itself have stored a matching
            // config; in that case the update stops here.
            isChanged = existedOne == null || existedOne.isChanged(ar, rr);
            if (!isChanged) {
                return;
            }
            RegionIpConfig newConfig = new RegionIpConfig(host, ar, rr);
            // The new config is stored before routers are rebuilt, so a router created lazily from
            // now on sees it.
            ipDatabase.putRegionIpConfig(host, newConfig);

            // Each key is used as a host whose routing is reset, and its list as IPs to drop from
            // the pool. When the map is empty, no router is replaced and the existing one keeps
            // its earlier config.
            Map<String, List<String>> label2addedOrChanged = RegionIpConfig.parseAbandonedIpInfo(existedOne, newConfig);
            if (label2addedOrChanged.size() > 0) {
                Iterator iterator = label2addedOrChanged.entrySet().iterator();
                while (iterator.hasNext()) {
                    ConcurrentHashMap.Entry<String, List<String>> pair = (ConcurrentHashMap.Entry<String, List<String>>) iterator.next();
                    String paramHost = pair.getKey();
                    List<String> paramAbandonedIps = pair.getValue();

                    // Postponements recorded against the old IP set are dropped, so the new router
                    // starts with no IPs withheld.
                    ipDatabase.clearPostponedIps(paramHost);

                    // put, not putIfAbsent: the new router replaces any old one and restarts
                    // region selection from the recommended region.
                    PreferredIpRouter ipRouter = new PreferredIpRouter(newConfig, ipDatabase, paramHost, newConfig.getRecommendRegion(), ipV6Preference);
                    routerByHost.put(paramHost, ipRouter);

                    for (String ip : paramAbandonedIps) {
                        // Each abandoned IP is passed to the client pool's evictConnection.
                        if (okHttpClient != null) {
                            okHttpClient.connectionPool().evictConnection(ip);
                        }
                    }
                }
            }
        }
    }


}
