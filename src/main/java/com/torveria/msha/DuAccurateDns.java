/*
 * Implements OkHttp's AccurateDns hooks. Plain lookups go straight to the system resolver, and the
 * other three methods consult the HaManager singleton. isAccurateRoutePath says whether a host's
 * path is a stored HA path, accurateLookup turns HaManager's chosen IP strings for a path into
 * addresses, and allowNormalConnAcceptHAUrlRequest says whether a normal connection may serve an
 * HA path. Every exception in these three is logged through HaManager's listener and answered with
 * a fallback value instead of being thrown.
 */
package com.torveria.msha;

import android.os.SystemClock;

import com.torveria.msha.entity.RegionIpConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import okhttp3.AccurateDns;
import okhttp3.Dns;

/**
 * OkHttp 的 Dns 代理封装
 */
public class DuAccurateDns implements AccurateDns {

    private Dns defaultDns = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return defaultDns.lookup(hostname);
    }

    /**
     * Synchronized on this instance, so HA lookups run one at a time. Each string from
     * getAvailableIps is resolved with InetAddress.getAllByName, which returns an IP literal
     * without a DNS query, and the results are appended in list order. A null or empty IP list
     * also gives an empty result.
     */
    @Override
    public final synchronized List<InetAddress> accurateLookup(String hostname, String path) {
        //当HA模块不可用时，返回空，则底层默认会走正常的DNS解析
        try {
            if (!HaManager.getInstance().isAvailable()) {
                return Collections.emptyList();
            }
            long startMs = SystemClock.elapsedRealtime();
            ArrayList<InetAddress> result = new ArrayList<>();
            List<String> ipList = HaManager.getInstance().getAvailableIps(hostname, path);
            if (ipList != null && ipList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String ip : ipList) {
                    sb.append(ip).append(" ");
                    result.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
                }
                if (HaDebug.DEBUG) {
                }
            } else {
                if (HaDebug.DEBUG) {
                }
            }
            if (HaDebug.DEBUG) {
                long endMs = SystemClock.elapsedRealtime();
            }
            return result;
        } catch (Exception e) {
            // If any one entry fails to resolve, addresses already gathered are dropped and the
            // empty list is returned.
            HaManager.getInstance().listener.logError("accurateLookup", e);
            return Collections.emptyList();
        }

    }

    /**
     * Returns true, allowing the normal connection, when HA is unavailable, when no region config
     * exists for urlPath, when the router has run out of IPs, or when an exception occurs. It
     * returns false only when a router exists and still has IPs.
     */
    @Override
    public final boolean allowNormalConnAcceptHAUrlRequest(String urlPath) {
        // 用于确认是否允许正常链接走一次 HA 链接
        try {
            if (HaManager.getInstance().isAvailable()) {
                HaManager haManager = HaManager.getInstance();
                // Routers are cached per urlPath in haManager.ipRouters, so a router built below
                // is reused by later calls for the same path. With no config, nothing is cached.
                PreferredIpRouter ipRouter = (PreferredIpRouter) haManager.ipRouters.get(urlPath);
                if (ipRouter == null) {
                    // 没有缓存的路由时，按 ip 配置新建一个
                    RegionIpConfig config = haManager.ipDatabase.getRegionIpConfig(urlPath);
                    if (config != null) {
                        String recommendRegion = config.getRecommendRegion();
                        // The new router starts from the config's recommended region and reports
                        // through HaManager's routerCallback.
                        ipRouter = new PreferredIpRouter(config, haManager.ipDatabase, urlPath, recommendRegion,
                                haManager.routerCallback);
                        haManager.ipRouters.put(urlPath, ipRouter);
                    }
                }
                boolean ipExhausted = ipRouter == null || ipRouter.isIpExhausted();
                if (ipExhausted) {
                    if (HaDebug.DEBUG) {
                    }
                }
                return ipExhausted;
            }
        } catch (Exception e) {
            HaManager.getInstance().listener.logError("allowUseNonHAConnection", e);
        }
        return true;
    }

    /**
     * Starts at false, so an unavailable HaManager or any exception means the path is not treated
     * as HA. getOrCreateHaUrls stores an empty set for a host seen for the first time, so this
     * check can add hosts to urlDatabase but never adds paths.
     */
    @Override
    public final boolean isAccurateRoutePath(String hostname, String urlPath) {
        boolean isHaUrl = false;
        try {
            HaManager haManager = HaManager.getInstance();
            if (haManager.isAvailable()) {
                Set<String> haUrls = haManager.urlDatabase.getOrCreateHaUrls(hostname);
                isHaUrl = haUrls.contains(urlPath);
                if (HaDebug.DEBUG) {
                }
            }
        } catch (Exception e) {
            HaManager.getInstance().listener.logError("isAccurateRoutePath", e);
        }

        return isHaUrl;
    }
}
