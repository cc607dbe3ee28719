// Stand-in for the HTTPDNS service of Alibaba Cloud's SDK (not served by the registry): no HTTPDNS
// server can be reached, so hosts are resolved by the system resolver on a background thread. A
// lookup answers at once from what is known (empty the first time) and starts a resolve when the
// host is unknown or its addresses are older than TTL_MILLIS.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LocalHttpDnsService implements HttpDnsService {
    static final long TTL_MILLIS = 60_000L;

    private static final class Entry {
        final HTTPDNSResult result;
        final long expiresAt;

        Entry(HTTPDNSResult result, long expiresAt) {
            this.result = result;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private final Map<String, Boolean> resolving = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SharedPreferences store;
    private volatile boolean expiredIPEnabled;
    private volatile boolean cachedIPEnabled;

    LocalHttpDnsService(Context context, String accountId) {
        store = context.getSharedPreferences("httpdns_" + accountId, Context.MODE_PRIVATE);
    }

    @Override
    public HTTPDNSResult getAllByHostAsync(String host) {
        Entry entry = entries.get(host);
        if (entry != null && entry.expiresAt > System.currentTimeMillis()) {
            return entry.result;
        }
        resolveLater(host);
        if (entry != null && expiredIPEnabled) {
            return entry.result;
        }
        return new HTTPDNSResult(host, null, null);
    }

    @Override
    public void setExpiredIPEnabled(boolean enabled) {
        expiredIPEnabled = enabled;
    }

    /** Turning it on loads the addresses kept on disk, as expired entries. */
    @Override
    public void setCachedIPEnabled(boolean enabled) {
        cachedIPEnabled = enabled;
        if (!enabled) {
            return;
        }
        for (Map.Entry<String, ?> kept : store.getAll().entrySet()) {
            String[] parts = String.valueOf(kept.getValue()).split("\\|", -1);
            if (parts.length == 2 && !entries.containsKey(kept.getKey())) {
                entries.put(kept.getKey(), new Entry(new HTTPDNSResult(kept.getKey(), split(parts[0]), split(parts[1])), 0L));
            }
        }
    }

    private void resolveLater(String host) {
        if (resolving.putIfAbsent(host, Boolean.TRUE) != null) {
            return;
        }
        executor.execute(() -> {
            try {
                List<String> v4 = new ArrayList<>();
                List<String> v6 = new ArrayList<>();
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
                }
                HTTPDNSResult result = new HTTPDNSResult(host, v4.toArray(new String[0]), v6.toArray(new String[0]));
                entries.put(host, new Entry(result, System.currentTimeMillis() + TTL_MILLIS));
                if (cachedIPEnabled) {
                    store.edit().putString(host, String.join(",", v4) + "|" + String.join(",", v6)).apply();
                }
            } catch (Exception e) {
                // Unresolvable now: the host stays unknown (or keeps its old addresses) until the next lookup.
            } finally {
                resolving.remove(host);
            }
        });
    }

    private static String[] split(String joined) {
        return joined.isEmpty() ? new String[0] : joined.split(",");
    }
}
