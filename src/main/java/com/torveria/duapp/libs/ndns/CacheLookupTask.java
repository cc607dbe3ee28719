/*
 * Re-resolves one host through the cache's refresh method and returns that list, then removes the
 * host from the cache's shared refreshing collection under that collection's lock.
 */
package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

public final class CacheLookupTask implements Callable<Object> {
    public final CacheDns cache;
    public final String host;

    public CacheLookupTask(CacheDns cache, String host) {
        this.cache = cache;
        this.host = host;
    }

    @Override
    public Object call() throws UnknownHostException {
        // Stays unassigned if refresh throws; the exception then propagates after the finally
        // block has removed the host.
        List<InetAddress> result;
        try {
            result = cache.refresh(host);
        } finally {
            // the host is no longer being refreshed, whatever the outcome
            synchronized (cache.refreshing) {
                cache.refreshing.remove(host);
            }
        }
        return result;
    }
}
