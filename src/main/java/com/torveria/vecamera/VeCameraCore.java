/*
 * Loads the native libraries once and hands out VeCameraImpl instances; it also keeps a
 * process-wide Context that callers must set through initContext. Both factory methods load the
 * libraries first and return null if loading or construction throws.
 */
package com.torveria.vecamera;

import android.content.Context;

public class VeCameraCore {
    private static Context sContext;
    private static boolean sLoadLibrary;

    public static IVeCamera createVideoRecord() {
        try {
            loadLibrary();
            return new VeCameraImpl();
        } catch (Throwable e) {
        }
        return null;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void initContext(Context context) {
        sContext = context;
    }

    /**
     * The flag is set only after all four loads succeed, so a failed load is tried again on the
     * next call.
     */
    public static void loadLibrary() {
        if (sLoadLibrary) {
            return;
        }
        System.loadLibrary("c++_shared");
        System.loadLibrary("du_effect");
        System.loadLibrary("du_nativeevent");
        System.loadLibrary("du_vecamera");
        sLoadLibrary = true;
    }

    public static IVeCamera createVideoRecord(int type) {
        try {
            loadLibrary();
            return new VeCameraImpl(type);
        } catch (Throwable e) {
        }
        return null;
    }
}
