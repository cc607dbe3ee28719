/*
 * Supplies dispatch for BatchingDnsResolver by running the subclass's blocking resolve on the
 * given executor through a ResolveRunnable. Subclasses therefore write only the lookup itself, and
 * the calling thread never waits on it.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ExecutorDnsResolver extends BatchingDnsResolver {
    @NotNull
    public final Executor executor;

    @NotNull
    public abstract DnsRecord resolve(@NotNull DnsRecord record);

    public ExecutorDnsResolver(@NotNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(@NotNull DnsRecord dnsRecord, @NotNull Function1<? super DnsRecord, Unit> function1) {
        ResolveRunnable resolveRunnable = new ResolveRunnable(this, dnsRecord, function1);
        this.executor.execute(resolveRunnable);
    }
}
