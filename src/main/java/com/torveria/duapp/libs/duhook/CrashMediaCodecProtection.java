package com.torveria.duapp.libs.duhook;

import android.content.Context;

import com.bytedance.shadowhook.ShadowHook;

import java.util.HashMap;

import app.garredex.NativeHookLoader;

public class CrashMediaCodecProtection {
    /**
     * The default logger does nothing, so iLogger is never null. Anything reported before hook
     * installs a real logger is discarded.
     */
    private static CrashMediaCodecLogger iLogger = new CrashMediaCodecLogger() {
        @Override
        public void report(String eventName, HashMap<String, String> params) {

        }

        @Override
        public void info(String msg) {

        }
    };

    static {
        // Both libraries load when the class initialises. Unlike ArtMethodBridge, a load error
        // here is not caught.
        System.loadLibrary("dulog");
        System.loadLibrary("duhook");
    }

    /**
     * Returns the native status unchanged after logging it together with the debug flag.
     */
    public static int hook(boolean debug, CrashMediaCodecLogger logger, Context context, int flag) {
        // ShadowHook is initialised in SHARED mode and garredex is loaded before the native hook is
        // installed.
        ShadowHook.ConfigBuilder configBuilder = new ShadowHook.ConfigBuilder();
        configBuilder.setDebuggable(debug).setMode(ShadowHook.Mode.SHARED);
        ShadowHook.init(configBuilder.build());
        NativeHookLoader.INSTANCE.loadGarredex(context);
        // A null logger keeps whichever logger was set before.
        if (logger != null) {
            iLogger = logger;
        }
        int ok = _hook(debug, flag);
        iLogger.info("hook finished status: " + ok + ", debug: " + debug);
        return ok;
    }

    public static void reportCatch(String error, int signum, int code, int codecType) {
        // iLogger is read once into a local, so a concurrent hook call cannot swap the logger
        // halfway through building the report.
        CrashMediaCodecLogger logger = iLogger;
        if (logger != null) {
            logger.info(String.format("reportCatch error: %s, signum: %d, code: %d", error,
                    signum, code));
            HashMap<String, String> params = new HashMap<>();
            params.put("String3", "onMessageReceived");
            params.put("String4", error);
            params.put("String5", String.valueOf(signum));
            params.put("String6", String.valueOf(code));
            // codecType appears only in the report parameters, as a decimal string; the info text
            // leaves it out.
            params.put("Long3", String.valueOf(codecType));

            logger.report("CrashMediaCodecProtection", params);
        }
    }

    private static native int _hook(boolean debug, int flag);

    public interface CrashMediaCodecLogger {
        void report(String eventName, HashMap<String, String> params);

        void info(String msg);
    }
}
