/*
 * Loads two native libraries once and keeps the result in a volatile flag, so later calls return
 * true at once; a load error is logged and false is returned, and the next call tries again.
 */
package com.torveria.mediacache;

import app.log2.AppLogger;

public class ProxySdk {
    private static volatile boolean sLibraryLoad;

    public static boolean load() {
        if (sLibraryLoad) return sLibraryLoad;

        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("du_mediacache");
            sLibraryLoad = true;
        } catch (UnsatisfiedLinkError | Exception e) {
            AppLogger.tag("MediaManager").wtf("缓存库加载失败", e);
        }
        return sLibraryLoad;
    }
}
