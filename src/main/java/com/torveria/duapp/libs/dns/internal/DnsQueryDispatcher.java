/*
 * Contract for resolvers: enqueue starts or joins a lookup and returns a cancel handle, and type
 * names the processor shown in log messages.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DnsRecord;
import com.torveria.duapp.libs.dns.DnsResolver;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface DnsQueryDispatcher {
    @NotNull
    public PendingQueryCancel enqueue(@NotNull DnsRecord record, @NotNull Function1<DnsRecord, kotlin.Unit> callback);

    @NotNull
    public DnsResolver.Processor type();
}
