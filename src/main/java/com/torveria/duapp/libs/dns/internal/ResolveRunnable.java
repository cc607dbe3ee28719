/*
 * Executor job that resolves one record through its ExecutorDnsResolver and delivers the outcome
 * to the callback. Any Throwable is logged with the resolver's type instead of escaping.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;
import com.torveria.duapp.libs.dns.utils.DuDnsLogger;

import kotlin.jvm.functions.Function1;

public final class ResolveRunnable implements Runnable {
    public final ExecutorDnsResolver resolver;
    public final DnsRecord record;
    public final Function1 callback;

    public ResolveRunnable(ExecutorDnsResolver executorDnsResolver, DnsRecord dnsRecord, Function1 function1) {
        this.resolver = executorDnsResolver;
        this.record = dnsRecord;
        this.callback = function1;
    }

    // On failure the callback still receives the original record.
    @Override
    public final void run() {
        ExecutorDnsResolver executorDnsResolver = this.resolver;
        DnsRecord dnsRecord = this.record;
        try {
            dnsRecord = executorDnsResolver.resolve(dnsRecord);
        } catch (Throwable throwable) {
            DuDnsLogger.logError("DuDns", executorDnsResolver.type() + " error ", throwable);
        }
        // The callback runs once per job whether or not resolve threw. It sits outside the try, so
        // an exception thrown by the callback itself is not caught here.
        this.callback.invoke(dnsRecord);
    }
}
