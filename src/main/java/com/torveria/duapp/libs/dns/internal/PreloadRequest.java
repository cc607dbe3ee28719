/*
 * Carries the host names to resolve ahead of time, together with an executor; DnsTask kind 0 walks
 * the host list.
 */
package com.torveria.duapp.libs.dns.internal;

import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class PreloadRequest {
    @NotNull
    public final List<String> hostnames;
    @NotNull
    public final Executor executor;

    public PreloadRequest(@NotNull List<String> list, @NotNull Executor executor) {
        this.hostnames = list;
        this.executor = executor;
    }
}
