package com.torveria.duapp.libs.duapm2.leaktrace.common;

import android.app.Application;

/** The leak tracer's shared state: the application and the heap-dump settings set at init. */
public final class LeakTraceContext {
    private static final LeakTraceContext INSTANCE = new LeakTraceContext();

    public Application application;
    public HeapDumpConfig config;

    private LeakTraceContext() {
    }

    public static LeakTraceContext getInstance() {
        return INSTANCE;
    }
}
