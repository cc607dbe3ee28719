package com.torveria.duapp.libs.duapm2.support.stacksampler;

/** One sample of a thread's stack and the time it was taken at. */
public final class StackTraceItem {
    public final StackTraceElement[] stackTraceElements;
    public final long time;

    public StackTraceItem(StackTraceElement[] stackTraceElements, long time) {
        this.stackTraceElements = stackTraceElements;
        this.time = time;
    }

    public static StackTraceItem obtain(StackTraceElement[] stackTraceElements, long time) {
        return new StackTraceItem(stackTraceElements, time);
    }
}
