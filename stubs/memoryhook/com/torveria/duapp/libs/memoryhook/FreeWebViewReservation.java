// Stand-in for the native memory-hook library (libs.memoryhook): on a 32-bit device it releases
// the address space the system reserves for WebView. A JVM process holds no such reservation, so
// init frees nothing, says so through the callback and returns 0 (bytes released).
package com.torveria.duapp.libs.memoryhook;

import android.content.Context;

public final class FreeWebViewReservation {
    private static final FreeWebViewReservation INSTANCE = new FreeWebViewReservation();

    private boolean initialized;

    private FreeWebViewReservation() {
    }

    public static FreeWebViewReservation getInstance() {
        return INSTANCE;
    }

    public synchronized long init(Context context, boolean debug, boolean delegateBm, boolean unmapByMaps,
                                  FreeWebViewReservationCallback callback) {
        if (callback != null) {
            callback.logMessage(initialized ? "already initialized" : "no WebView reservation in this process");
        }
        initialized = true;
        return 0L;
    }
}
