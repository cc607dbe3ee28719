/*
 * Wraps a Configs instance in a single immutable field so it can be passed around as one value.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.Configs;

import org.jetbrains.annotations.NotNull;

public final class DnsConfigHolder {
    @NotNull
    public final Configs config;

    public DnsConfigHolder(@NotNull Configs configs) {
        this.config = configs;
    }
}
