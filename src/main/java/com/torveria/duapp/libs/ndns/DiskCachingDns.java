/*
 * Wraps another resolver so each successful answer is queued as a DiskSaveTask on the disk store's
 * executor, while the caller gets the delegate's list without waiting for the write.
 */
package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class DiskCachingDns implements Dns {
    public final DiskDns diskDns;
    public final Dns delegate;

    public DiskCachingDns(DiskDns diskDns, Dns delegate) {
        this.diskDns = diskDns;
        this.delegate = delegate;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // A thrown UnknownHostException propagates before any save is queued, so failed lookups
        // are never written.
        List<InetAddress> result = delegate.lookup(host);
        // store the answer on disk in the background
        diskDns.executor.execute(new DiskSaveTask(diskDns, host, result));
        return result;
    }
}
