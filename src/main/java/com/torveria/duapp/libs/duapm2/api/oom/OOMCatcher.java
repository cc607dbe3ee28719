package com.torveria.duapp.libs.duapm2.api.oom;

/**
 * The default uncaught-exception handler while OOM monitoring runs: an error caused by an
 * OutOfMemoryError (anywhere in its cause chain) is told to this catcher's callback and to the
 * app-wide callback; every error then goes on to the handler that was installed before.
 */
public final class OOMCatcher implements Thread.UncaughtExceptionHandler {
    /** The app-wide callback (set by the APM launch task). */
    public static volatile OOMCallback callback;

    private final Thread.UncaughtExceptionHandler previous;
    private final OOMCallback ownCallback;

    public OOMCatcher(Thread.UncaughtExceptionHandler previous, OOMCallback ownCallback) {
        this.previous = previous;
        this.ownCallback = ownCallback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (isOutOfMemory(error)) {
            try {
                if (ownCallback != null) {
                    ownCallback.onOutOfMemory(thread, error);
                }
                OOMCallback global = callback;
                if (global != null && global != ownCallback) {
                    global.onOutOfMemory(thread, error);
                }
            } catch (Throwable ignored) {
                // A failing callback must not keep the previous handler from running.
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    static boolean isOutOfMemory(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                return true;
            }
        }
        return false;
    }
}
