package com.torveria.duapp.hybrid;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The offline package's one background thread: disk writes, cleanups and expiry checks are posted
 * to its handler, in order. lastPackagesRequestTime records when the package lists were last
 * requested.
 */
public final class HybridWorkHandler {
    public static final AtomicLong lastPackagesRequestTime = new AtomicLong(0L);
    private static volatile Handler handler;

    private HybridWorkHandler() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HybridWorkHandler.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("hybrid-work");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
