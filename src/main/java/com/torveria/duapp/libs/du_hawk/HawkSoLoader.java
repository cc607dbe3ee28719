/*
 * Loads the native libraries when the class is first initialised: duv8 first, through
 * DuV8LibLoader, then hawk, timing each step and marking progress in analytics. Success sets
 * Hawk.initDone. Any failure clears it and disables Hawk memory with a code that depends on
 * whether duv8 loaded.
 */
package com.torveria.duapp.libs.du_hawk;

import android.util.Log;

import app.hawk.HawkAnalytics;
import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class HawkSoLoader {
    public static long classLoadMillis;

    @NotNull
    public static final HawkSoLoader INSTANCE = new HawkSoLoader();
    /**
     * Both timings stay at -1 until measured. If duv8 loads but hawk fails, classLoadMillis holds
     * a time while libLoadMillis stays at -1.
     */
    public static long libLoadMillis = -1;

    static {
        classLoadMillis = -1L;
        try {
            AppLogger.tag("Hawk").error("So加载开始");
            HawkAnalytics.markSoLoad(2);
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Class.forName initialises DuV8LibLoader if needed, so its static block runs here and
            // its time counts toward classLoadMillis.
            Class.forName(DuV8LibLoader.class.getName());
            DuV8LibLoader.INSTANCE.getClass();
            if (!DuV8LibLoader.loaded) {
                throw new Exception();
            }
            classLoadMillis = System.currentTimeMillis() - jCurrentTimeMillis;
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            System.loadLibrary("hawk");
            libLoadMillis = System.currentTimeMillis() - jCurrentTimeMillis2;
            HawkAnalytics.markSoLoad(3);
            Hawk.INSTANCE.getClass();
            Hawk.initDone = true;
            AppLogger.tag("Hawk").error("So包加载成功");
        } catch (Throwable th) {
            String strA = th.getClass().getName() + ": " + th.getMessage() + "\ncause: " + th.getCause();
            AppLogger.tag("Hawk").error("So包加载失败：" + strA + "\n" + Log.getStackTraceString(th));
            Hawk.INSTANCE.getClass();
            Hawk.initDone = false;
            DuV8LibLoader.INSTANCE.getClass();
            String message = th.getMessage();
            if (message == null) {
                message = "";
            }
            // Code 3 is used when duv8 loaded and a later step failed; code 5 is used when duv8
            // itself did not load.
            if (DuV8LibLoader.loaded) {
                Hawk.disableMemory(3, message);
            } else {
                Hawk.disableMemory(5, message);
            }
        }
    }
}
