package com.torveria.duapp.libs.duapm2.leaktrace.common;

/** Where heap dumps and their zips are written. */
public final class HeapDumpConfig {
    public String rootDir;
}
