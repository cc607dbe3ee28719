/*
 * Collapses concurrent lookups for the same host into one. enqueue files each record and callback
 * under its host, and only the first waiter triggers dispatch, which subclasses implement. The
 * returned PendingQueryCancel removes just that record's entry under the same lock.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class BatchingDnsResolver implements DnsQueryDispatcher {
    @NotNull
    public final LinkedHashMap pendingQueries = new LinkedHashMap<String, ArrayList<Pair<DnsRecord, Function1<DnsRecord, Unit>>>>();

    public abstract void dispatch(@NotNull DnsRecord dnsRecord, @NotNull Function1<? super DnsRecord, Unit> function1);

    // Queues the callback per host; only the first pending query for a host starts a lookup.
    @NotNull
    @Override
    public final PendingQueryCancel enqueue(@NotNull DnsRecord record, @NotNull Function1<DnsRecord, Unit> callback) {
        List list;
        int n;
        synchronized (this.pendingQueries) {
            LinkedHashMap queries = this.pendingQueries;
            String host = record.getHost();
            Object hostQueries = queries.get(host);
            if (hostQueries == null) {
                hostQueries = new ArrayList<>();
                queries.put(host, hostQueries);
            }
            ((List) hostQueries).add(new Pair<>(record, callback));
            list = (List) hostQueries;
            n = list.size();
        }
        // n is the queue length right after adding. Two enqueues for one host give 1 and then 2,
        // so only the first calls dispatch, and it does so outside the lock.
        if (n == 1) {
            this.dispatch(record, new RawQueryCallback(this, record));
        }
        return new PendingQueryCancel(this, record);
    }
}
