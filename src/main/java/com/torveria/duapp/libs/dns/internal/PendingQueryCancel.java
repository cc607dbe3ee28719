package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;

import java.util.LinkedHashMap;

/**
 * Cancel handle returned by enqueue for one record.
 */
public final class PendingQueryCancel implements QueryTask {
    public final BatchingDnsResolver owner;
    public final DnsRecord record;

    public PendingQueryCancel(BatchingDnsResolver batchingDnsResolver, DnsRecord dnsRecord) {
        this.owner = batchingDnsResolver;
        this.record = dnsRecord;
    }

    @Override
    public final void cancel() {
        BatchingDnsResolver batchingDnsResolver = this.owner;
        LinkedHashMap map = batchingDnsResolver.pendingQueries;
        DnsRecord dnsRecord = this.record;
        synchronized (map) {
            // This drops every pending callback for the host, not only this record's. It locks the
            // same map as enqueue.
            batchingDnsResolver.pendingQueries.remove(dnsRecord.getHost());
        }
    }
}
