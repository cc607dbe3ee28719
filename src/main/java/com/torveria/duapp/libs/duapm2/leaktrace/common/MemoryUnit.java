package com.torveria.duapp.libs.duapm2.leaktrace.common;

/** Byte counts of the memory units the leak tracer divides by. */
public final class MemoryUnit {
    public static final long KB = 1024L;
    public static final long MB = 1024L * KB;

    private MemoryUnit() {
    }
}
