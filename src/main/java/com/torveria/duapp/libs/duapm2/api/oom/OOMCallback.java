package com.torveria.duapp.libs.duapm2.api.oom;

/**
 * Told by OOMCatcher when an uncaught OutOfMemoryError ends a thread, before the previous handler
 * runs; by default it does nothing.
 */
public interface OOMCallback {
    default void onOutOfMemory(Thread thread, Throwable error) {
    }
}
