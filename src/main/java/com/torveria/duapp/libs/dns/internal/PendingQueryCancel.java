package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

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
            // This drops only this record's callback, so the host's other queries still get the
            // answer; the host goes once none waits. It locks the same map as enqueue.
            List queries = (List) batchingDnsResolver.pendingQueries.get(dnsRecord.getHost());
            if (queries != null) {
                queries.removeIf(query -> ((Pair) query).getFirst() == dnsRecord);
                if (queries.isEmpty()) {
                    batchingDnsResolver.pendingQueries.remove(dnsRecord.getHost());
                }
            }
        }
    }
}
