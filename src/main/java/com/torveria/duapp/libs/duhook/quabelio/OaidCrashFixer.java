/*
 * Sets up a native crash-handling layer once per process and reports the outcome through a logger
 * supplied by the caller. Every init overload ends in the list form. The boolean form turns true
 * into a single "*" entry and false into null. The list form lets only the first call proceed. It
 * then needs JNIHook to initialize and OaidCrashFixerSoLoader to return 0 before it loads duhook
 * and calls nativeInit. Each outcome is reported as a map whose Long1 value marks the path taken.
 */
package com.torveria.duapp.libs.duhook.quabelio;

import com.torveria.duapp.libs.duhook.utils.JNIHook;
import com.torveria.duapp.libs.oaid_crash_fixer_so_loader.OaidCrashFixerSoLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class OaidCrashFixer {
    private static QuabeLioLogger logger;
    /**
     * The first init call sets this flag, even when that call stops early on an empty package
     * list, so every later call returns at once.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static boolean debug = false;

    public static void reportCatch(String category, int sdk, int errorCode) {
    }

    //native_load后
    public static void reportNativeLoadAfter(String libName, long phdr, boolean loadResult) {
    }

    //native_load前
    public static void reportNativeLoadBefore(String libName, boolean success) {
    }

    /**
     * Gives the full printed stack trace for the String3 report field, or an empty string for
     * null.
     */
    private static String getStackTrace(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Same as passing quabeLio = false.
     */
    public static void init(boolean debug, QuabeLioLogger logger, List<String> packages) {
        init(debug, logger, packages, false);
    }

    public static void init(boolean debug, QuabeLioLogger logger, List<String> packages, boolean quabeLio) {
        ArrayList<String> quabeLioPackages;
        if (quabeLio) {
            quabeLioPackages = new ArrayList<>();
            quabeLioPackages.add("*");
        } else {
            quabeLioPackages = null;
        }
        init(debug, logger, packages, quabeLioPackages);

    }

    public static void init(boolean debug, QuabeLioLogger logger, List<String> packages, List<String> quabeLioPackages) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        try {
            // With a null or empty package list there is nothing to pass to native code, so setup
            // stops without sending a report.
            if (packages == null || packages.isEmpty()) {
                logger.logInfo();
                return;
            }
            logger.logInfo();
            OaidCrashFixer.debug = debug;
            if (JNIHook.init()) {
                int loadResult = OaidCrashFixerSoLoader.load();
                if (loadResult == 0) {
                    String[] packagesArray = packages.toArray(new String[0]);
                    // Native code takes plain arrays, and a missing second list is passed on as
                    // null.
                    String[] quabeLioPackagesArray = quabeLioPackages != null ? quabeLioPackages.toArray(new String[0]) : null;
                    // The library is loaded only after the loader succeeds, and it must be loaded
                    // before nativeInit can be called.
                    System.loadLibrary("duhook");

                    int nativeReportResult = nativeInit(packagesArray, quabeLioPackagesArray);
                    logger.logInfo();
                    HashMap<String, String> params = new HashMap<>();
                    // A Long1 value of 1 means nativeInit ran, and Long2 carries its return value.
                    params.put("Long1", "1");
                    params.put("Long2", String.valueOf(nativeReportResult));
                    logger.report(params);
                } else {
                    logger.logInfo();
                    HashMap<String, String> params = new HashMap<>();
                    // A Long1 value of 3 means the loader failed, and Long2 holds its nonzero
                    // result.
                    params.put("Long1", "3");
                    params.put("Long2", String.valueOf(loadResult));
                    logger.report(params);
                }
            } else {
                logger.logInfo();
                HashMap<String, String> params = new HashMap<>();
                // A Long1 value of 2 means JNIHook.init returned false; no Long2 is sent.
                params.put("Long1", "2");
                logger.report(params);
            }
        } catch (Throwable exception) {
            //兜底catch
            logger.logError();
            HashMap<String, String> params = new HashMap<>();
            // A Long1 value of 4 covers any Throwable, including link errors from loadLibrary or
            // nativeInit, with the trace in String3.
            params.put("Long1", "4");
            params.put("String3", getStackTrace(exception));
            logger.report(params);
        }
    }

    /**
     * Returns an int that init reports as Long2 unchanged.
     */
    private static native int nativeInit(String[] packages, String[] crashPackages);


    /**
     * init calls logInfo or logError at each step and report once with that outcome's map.
     */
    public interface QuabeLioLogger {
        void report(Map<String, String> params);

        void logError();

        void logInfo();
    }
}
