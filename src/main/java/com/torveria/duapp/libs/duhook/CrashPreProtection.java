/*
 * Installs a native hook from duhook and turns its callbacks into parameter maps for a pluggable
 * logger. hook stores the logger, loads the library, initialises ShadowHook in shared mode and
 * runs the native _hook, returning its status. reportCatch and reportInvoke build maps that share
 * String1 and differ in String2. A null host or service name is sent as an empty string. test
 * performs one name lookup through InetAddress.
 */
package com.torveria.duapp.libs.duhook;

import com.bytedance.shadowhook.ShadowHook;

import java.net.InetAddress;
import java.util.HashMap;

/**
 * 控制地址解析库的crash捕获
 */
public class CrashPreProtection {
    /**
     * This no-op default keeps iLogger non-null, so report calls before hook are silently dropped.
     */
    private static CrashPreLogger iLogger = new CrashPreLogger() {
        @Override
        public void report(HashMap<String, String> params) {

        }

        @Override
        public void info(String msg) {

        }
    };

    public static int hook(boolean debug, CrashPreLogger logger) {
        // The logger is swapped before the library loads. Reports are routed correctly as soon as
        // the native hook is active.
        if (logger != null) {
            iLogger = logger;
        }
        // Loading the same library again in the same class loader is ignored, so repeated hook
        // calls are harmless here.
        System.loadLibrary("duhook");
        ShadowHook.ConfigBuilder configBuilder = new ShadowHook.ConfigBuilder();
        configBuilder.setDebuggable(debug).setMode(ShadowHook.Mode.SHARED);
        ShadowHook.init(configBuilder.build());
        int ok = _hook(debug);
        iLogger.info("hook finished status: " + ok + ", debug: " + debug);
        return ok;
    }

    /**
     * signum and code go in as decimal strings under Long1 and Long2. For example, a code of 7
     * becomes "7".
     */
    public static void reportCatch(String hostname, String servname, int signum, int code) {
        CrashPreLogger logger = iLogger;
        if (logger != null) {
            logger.info(String.format("reportCatch hostname: %s, servname: %s, signum: %d, code: %d",
                    hostname, servname, signum, code));
            HashMap<String, String> params = new HashMap<>();
            params.put("String1", "android_getaddrinfofornet");
            params.put("String2", "reportCatch");
            params.put("String3", hostname != null ? hostname : "");
            params.put("String4", servname != null ? servname : "");
            params.put("Long1", String.valueOf(signum));
            params.put("Long2", String.valueOf(code));

            logger.report(params);
        }
    }


    /**
     * Builds the same map as reportCatch but without the Long entries, so it holds four keys.
     */
    public static void reportInvoke(String hostname, String servname) {
        CrashPreLogger logger = iLogger;
        if (logger != null) {
            logger.info(
                    "reportInvoke hostname: " + hostname + ", servname: " + servname);
            HashMap<String, String> params = new HashMap<>();
            params.put("String1", "android_getaddrinfofornet");
            params.put("String2", "reportInvoke");
            params.put("String3", hostname != null ? hostname : "");
            params.put("String4", servname != null ? servname : "");
            logger.report(params);
        }
    }

    /**
     * Any Throwable from the lookup, including UnknownHostException, is printed and swallowed, so
     * this never throws to the caller.
     */
    public static void test() {
        try {
            InetAddress.getAllByName("app.example");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static native int _hook(boolean debug);

    public interface CrashPreLogger {
        void report(HashMap<String, String> params);

        void info(String msg);
    }
}
