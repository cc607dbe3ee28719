/*
 * Holds one static AtomicInteger, starting at zero, shared across the process for thread-safe
 * counting.
 */
package com.torveria.duapp.libs.dns.utils;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class DnsIdCounter {
    @NotNull
    public static final AtomicInteger counter = new AtomicInteger();
}
