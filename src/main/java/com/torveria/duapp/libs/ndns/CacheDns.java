package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dns;

/**
 * Answers a host from memory once it was resolved, and refreshes it in the background (one refresh
 * a host at a time, CacheLookupTask); the first lookup of a host waits for the resolver.
 */
public final class CacheDns implements ClearableDns {
    public final Dns delegate;
    public final Set<String> refreshing = new HashSet<>();
    private final Map<String, List<InetAddress>> answers = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CacheDns(Dns delegate) {
        this.delegate = delegate;
    }

    public List<InetAddress> refresh(String host) throws UnknownHostException {
        List<InetAddress> result = delegate.lookup(host);
        answers.put(host, result);
        return result;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        List<InetAddress> cached = answers.get(host);
        if (cached == null) {
            return refresh(host);
        }
        synchronized (refreshing) {
            if (refreshing.add(host)) {
                executor.submit(new CacheLookupTask(this, host));
            }
        }
        return cached;
    }

    @Override
    public void clearHost(String host) {
        answers.remove(host);
    }
}
