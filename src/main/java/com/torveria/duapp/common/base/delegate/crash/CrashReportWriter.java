/*
 * Appends diagnostic sections to an existing crash report file and builds the parameter maps for
 * crash uploads. Each write method formats its text as "\n\nkey:\nvalue\n\n" blocks in a
 * StringBuilder, writes it as UTF-8 at the current file pointer and ignores write errors, so
 * sections appear in the order the methods are called. The nested helper opens the file at an
 * offset computed by the apm helper. It also builds the emergency, Java and native maps, and the
 * native map reuses the Java fill before adding its own keys.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torveria.duapp.common.helper.diskstorage.StorageType;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;
import com.torveria.duapp.libs.duhook.ProcessStats;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.debug.EnvFlags;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import install.InstallTypeHelper;
import app.storage2.StorageSpaceCache;
import tracking.DataStatistics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装对Crash文件的写操作
 */
public final class CrashReportWriter {
    /**
     * Shared by all writers. When true, writeAppInfo also writes the bid and coldStartType
     * sections.
     */
    public static boolean includeColdStart;
    /**
     * Owned by this writer: every write method advances its file pointer, and close releases it.
     */
    @NotNull
    public final RandomAccessFile file;

    /**
     * Does no seeking. openReportFile positions the file before it calls this constructor.
     */
    public CrashReportWriter(RandomAccessFile file) {
        this.file = file;
    }

    public final void writeAppInfo(@NotNull final Application context) {
        StringBuilder builder = new StringBuilder();
        Object lastVersionResult;
        // A failed MMKV read is treated the same as no stored version, so the last_app_version
        // section is left out.
        try {
            lastVersionResult = MmkvUtils.getMMKV(null).getString("last_version_name", "");
        } catch (Throwable th) {
            lastVersionResult = null;
        }
        String lastVersion = (String) (lastVersionResult);
        if (lastVersion != null && lastVersion.length() != 0) {
            builder.append("\n\nlast_app_version:\n").append(lastVersion).append("\n\n");
        }
        String apkMode = AppVersionInfo.getBuildType(context, EnvFlags.isDebug);
        builder.append("\n\napkMode:\n");
        builder.append(apkMode);
        builder.append("\n\n");
        // Because this flag is static, a writer's output depends on a value set outside it.
        if (includeColdStart) {
            Object bidResult;
            try {
                bidResult = DataStatistics.bid;
            } catch (Throwable th) {
                bidResult = null;
            }
            String bid = (String) (bidResult);
            if (bid != null && bid.length() != 0) {
                builder.append("\n\nbid:\n").append(bid).append("\n\n");
            }
            Object coldStartResult;
            // If the install type lookup throws, -1 is written, giving the text
            // "coldStartType:\n-1".
            try {
                coldStartResult = InstallTypeHelper.getInstallType();
            } catch (Throwable th) {
                coldStartResult = -1;
            }
            int coldStartType = ((Number) (coldStartResult)).intValue();
            builder.append("\n\ncoldStartType:\n");
            builder.append(coldStartType);
            builder.append("\n\n");
        }
        // A failed write is ignored, so this section can be lost without any signal to the caller.
        try {
            file.write(builder.toString().getBytes(Charsets.UTF_8));
        } catch (Throwable ignored) {
            // 写入失败时忽略
        }
    }

    public final void writeThreadInfo() {
        StringBuilder builder = new StringBuilder("\n\nthreadNum:\n");
        Object threadCountResult;
        // If counting threads throws, the section reads "threadNum:\n-1".
        try {
            threadCountResult = ProcessStats.countThreads();
        } catch (Throwable th) {
            threadCountResult = -1;
        }
        builder.append(((Number) (threadCountResult)).intValue());
        builder.append("\n\n");
        // The flag comes from a multi-process MMKV instance and is converted with String.valueOf,
        // so the text is always "true" or "false" and the crashEmergency section is always
        // written.
        String crashEmergency = String.valueOf(MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
                .getBoolean("emergency_crash_process", false));
        if (crashEmergency != null && crashEmergency.length() != 0) {
            builder.append("\n\ncrashEmergency:\n").append(crashEmergency).append("\n\n");
        }
        try {
            file.write(builder.toString().getBytes(Charsets.UTF_8));
        } catch (Throwable ignored) {
            // 写入失败时忽略
        }
    }

    /**
     * The content comes entirely from common.helper.apm.CrashReportHelper. If nothing is appended, zero bytes are
     * written.
     */
    public final void writeApmInfo() {
        StringBuilder builder = new StringBuilder();
        com.torveria.duapp.common.helper.apm.CrashReportHelper.appendDiagnosticInfo(builder);
        try {
            file.write(builder.toString().getBytes(Charsets.UTF_8));
        } catch (Throwable ignored) {
            // 写入失败时忽略
        }
    }

    public final void writeStorageInfo(@NotNull final Context context) {
        StringBuilder builder = new StringBuilder();
        Object freeSpaceResult;
        try {
            // With removable storage, the value is the sum of external and internal free space,
            // for example 100 + 50 = "150". Otherwise it is the internal free space alone.
            freeSpaceResult = StorageSpaceCache.hasRemovableStorage(context).booleanValue()
                    ? String.valueOf(StorageSpaceCache.getInstance().getFreeSpace(StorageType.EXTERNAL) + StorageSpaceCache.getInstance().getFreeSpace(StorageType.INTERNAL))
                    : String.valueOf(StorageSpaceCache.getInstance().getFreeSpace(StorageType.INTERNAL));
        } catch (Throwable th) {
            // Any failure during the lookup writes "-1", so the section is still present.
            freeSpaceResult = "-1";
        }
        String freeSpace = (String) (freeSpaceResult);
        if (freeSpace != null && freeSpace.length() != 0) {
            builder.append("\n\nfreeStorageSpace:\n").append(freeSpace).append("\n\n");
        }
        try {
            file.write(builder.toString().getBytes(Charsets.UTF_8));
        } catch (Throwable ignored) {
            // 写入失败时忽略
        }
    }

    public final void close() {
        // Close errors are ignored. After closing, any write throws, and the write methods swallow
        // that too.
        try {
            file.close();
        } catch (Throwable ignored) {
            // 关闭失败时忽略
        }
    }

    /**
     * Static parameter builders. Because this nested class shares its simple name with the apm
     * CrashReportHelper, calls to that helper must use its fully qualified name.
     */
    public static final class CrashReportHelper {
        @NotNull
        public static Map buildEmergencyParams(@NotNull String crashType, @NotNull HashMap data) {
            // Copies the global widget parameters for "crash" into a new mutable map, so the puts
            // below do not change the source.
            Map map = MapsKt.toMutableMap(WidgetGlobal.getWidgetParams("crash"));
            map.put("moduleId", "xCrash");
            map.put("section", "app_emergency_crash");
            map.put("crashType", crashType);
            map.put("__project__", "dw-widget");
            // The log store depends on the debug flag: the dev store in debug builds, the prd
            // store otherwise.
            map.put("__logStore__", EnvFlags.isDebug ? "du-business-dev" : "du-business-prd");
            map.put("appKey", EnvFlags.isDebug ? "YOUR_DEV_APP_KEY" : "YOUR_PROD_APP_KEY");
            // Order matters: entries put later win. The trimmed overrides below replace any
            // same-named values that fillCrashFields or copyStackTraces set.
            com.torveria.duapp.common.helper.apm.CrashReportHelper.fillCrashFields(data, map);
            copyStackTraces(data, map);

            ArrayList<Pair<String, String>> overrides = new ArrayList<>();
            for (String key : SetsKt.setOf(
                    "last_app_version",
                    "crashEmergency",
                    "bid",
                    "coldStartType")) {
                // Keys absent from data are skipped rather than written as null.
                String value = (String) data.get(key);
                if (value != null) {
                    overrides.add(new Pair<>(key, StringsKt.trim(value).toString()));
                }
            }
            MapsKt.putAll(map, overrides);

            map.put("user_id", DataStatistics.userId);
            // signal and code are renamed to crash_signal and crash_code and copied without
            // trimming.
            String crashSignal = (String) data.get("signal");
            if (crashSignal != null) {
                map.put("crash_signal", crashSignal);
            }
            String crashCode = (String) data.get("code");
            if (crashCode != null) {
                map.put("crash_code", crashCode);
            }

            return map;
        }

        /**
         * Starts from section app_java_crash with crashType "0". The shared fill then adds crash
         * fields, stacks, code, rooted, overrides and the JSON crash entry.
         */
        public static Map buildJavaCrashParams(Map data) {
            Map params = MapsKt.mutableMapOf(
                    TuplesKt.to("moduleId", "xCrash"),
                    TuplesKt.to("section", "app_java_crash"),
                    TuplesKt.to("crashType", "0")
            );

            fillJavaCrashParams(data, params);
            return params;
        }

        /**
         * Contains everything from the Java fill but uses section app_native_crash and crashType
         * "2". Nine web, storage and GL keys are then added, trimmed, when they are present.
         */
        public static Map buildNativeCrashParams(Map data) {
            Map params = MapsKt.mutableMapOf(
                    TuplesKt.to("moduleId", "xCrash"),
                    TuplesKt.to("section", "app_native_crash"),
                    TuplesKt.to("crashType", "2")
            );

            fillJavaCrashParams(data, params);

            ArrayList<Pair<String, String>> overrides = new ArrayList<>();
            for (String key : SetsKt.setOf(
                    "webViewUrl",
                    "webViewPath",
                    "webViewVersion",
                    "freeStorageSpace",
                    "glRenderer",
                    "glVendor",
                    "glVersion",
                    "glExtensions",
                    "log_version")) {
                String value = (String) data.get(key);
                if (value != null) {
                    overrides.add(new Pair<>(key, StringsKt.trim(value).toString()));
                }
            }
            MapsKt.putAll(params, overrides);
            return params;
        }

        public static void fillJavaCrashParams(Map data, Map params) {
            com.torveria.duapp.common.helper.apm.CrashReportHelper.fillCrashFields(data, params);
            copyStackTraces(data, params);

            int threadCount = 0;
            // threadNum is trimmed before parsing. A missing or non-integer value leaves the count
            // at 0.
            String threadNumStr = (String) data.get("threadNum");
            if (threadNumStr != null) {
                String trim = StringsKt.trim(threadNumStr).toString();
                Object parsed;
                try {
                    parsed = Integer.parseInt(trim);
                } catch (Throwable th) {
                    parsed = null;
                }
                Integer intOrNull = (Integer) (parsed);
                if (intOrNull != null) {
                    threadCount = intOrNull;
                }
            }

            // For example, " 512 " gives 512 > 400, so code "2". With "300" and a Java stack that
            // mentions TransactionTooLargeException, code is "1". The thread check wins when both
            // match, and when neither matches no code key is set.
            if (threadCount > 400) {
                params.put("code", "2");
            } else {
                String javaStacktrace = (String) data.get("java stacktrace");
                boolean contains = javaStacktrace != null && javaStacktrace.contains("TransactionTooLargeException");
                if (contains) {
                    params.put("code", "1");
                }
            }
            // Only an exact "Yes" gives "1". A missing Rooted value or any other text gives "0".
            params.put("rooted", TextUtils.equals("Yes", (CharSequence) data.get("Rooted")) ? "1" : "0");

            ArrayList<Pair<String, String>> overrides = new ArrayList<>();
            for (String key : SetsKt.setOf(
                    "last_app_version",
                    "crashEmergency",
                    "apkMode",
                    "hotFix_version",
                    "threadNum",
                    "bid",
                    "coldStartType")) {
                String value = (String) data.get(key);
                if (value != null) {
                    overrides.add(new Pair<>(key, StringsKt.trim(value).toString()));
                }
            }
            // Applied after code and rooted, so threadNum here is the trimmed original text, not
            // the parsed number.
            MapsKt.putAll(params, overrides);
            // The crash entry holds the apm helper's JSON built from the whole data map.
            params.put("crash", com.torveria.duapp.common.helper.apm.CrashReportHelper.toFilteredJson(data));
        }

        /**
         * Copies backtrace as is and "java stacktrace" as java_stack, both trimmed. A missing or
         * empty value leaves the target unchanged.
         */
        public static void copyStackTraces(Map data, Map target) {
            String backtrace = (String) data.get("backtrace");
            if (backtrace != null && backtrace.length() != 0) {
                target.put("backtrace", StringsKt.trim(backtrace).toString());
            }
            String javaStacktrace = (String) data.get("java stacktrace");
            if (javaStacktrace != null && javaStacktrace.length() != 0) {
                target.put("java_stack", StringsKt.trim(javaStacktrace).toString());
            }
        }

        @Nullable
        public static CrashReportWriter openReportFile(@NotNull String path) {
            RandomAccessFile randomAccessFile;
            try {
                Result.Companion companion = Result.Companion;
                // Mode "rws" makes each write update the file's content and metadata on the
                // storage device synchronously.
                RandomAccessFile raf = new RandomAccessFile(path, "rws");
                // Later writes start at the offset computed by the apm helper rather than at
                // position 0.
                raf.seek(com.torveria.duapp.common.helper.apm.CrashReportHelper.countTrailingNonZeroLength(raf));
                randomAccessFile = raf;
            } catch (Throwable th) {
                // Any failure while opening or seeking gives null, so callers must handle a
                // missing writer.
                randomAccessFile = null;
            }
            if (randomAccessFile == null) {
                return null;
            }
            return new CrashReportWriter(randomAccessFile);
        }
    }
}
