// Stand-in for Alibaba Cloud's HTTPDNS entry point (com.aliyun.ams:alicloud-android-httpdns, not
// served): getService hands out one service per account; it resolves through the system resolver
// (the HTTPDNS servers are not reachable here) and, when caching is on, keeps the last answer per host.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpDns {
    private static final Map<String, HttpDnsService> services = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = services.get(accountId);
        if (service == null) {
            service = new SystemResolverService();
            services.put(accountId, service);
        }
        return service;
    }

    static final class SystemResolverService implements HttpDnsService {
        private final Map<String, HTTPDNSResult> cache = new HashMap<>();
        private boolean cachedIPEnabled;
        private boolean expiredIPEnabled;

        @Override
        public synchronized HTTPDNSResult getAllByHostAsync(String host) {
            HTTPDNSResult cached = cache.get(host);
            if (cachedIPEnabled && cached != null) {
                return cached;
            }
            List<String> v4 = new ArrayList<>();
            List<String> v6 = new ArrayList<>();
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
                }
            } catch (Exception e) {
                // Unresolvable now: an expired answer may still serve when allowed.
                if (expiredIPEnabled && cached != null) {
                    return cached;
                }
            }
            HTTPDNSResult result = new HTTPDNSResult(host, v4.toArray(new String[0]), v6.toArray(new String[0]));
            cache.put(host, result);
            return result;
        }

        @Override
        public synchronized void setExpiredIPEnabled(boolean enabled) {
            expiredIPEnabled = enabled;
        }

        @Override
        public synchronized void setCachedIPEnabled(boolean enabled) {
            cachedIPEnabled = enabled;
        }
    }
}
