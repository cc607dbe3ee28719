/*
 * Decides from remote lists whether the native crypto hook stays on this device, installs the v2
 * hook, and uninstalls it while guarding the uninstall with a crash marker in MMKV. Each step is
 * reported as an analytics event. On every config change, configListener reads the native flag
 * bits, refreshes the interceptor settings and calls isDeviceBlocked; a false result runs
 * unhookSafely on a new thread. FailRateInterceptor counts OkHttp request outcomes in five-minute
 * windows and hands a closed window's failure rate to its callback; unhookSafely switches it off.
 * All logging and reporting go through hookListener and the static report helpers.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.nativecryptohook.CryptoLogger;
import com.torveria.duapp.libs.nativecryptohook.NativeCryptoHook;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.config2.ConfigModule;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import appinfo.AppInfoUtils;
import app.thread.NamedThread;

/**
 * Native 加密 hook 的设备名单判断、安装/卸载以及埋点上报。
 */
public final class NativeCryptoHookManager {
    public static NativeCryptoHookManager instance;

    public final ReentrantLock lock = new ReentrantLock();

    // 统计网络请求失败率, 超过阈值时回调
    public static final class FailRateInterceptor implements Interceptor {

        /**
         * This is the one shared interceptor; configListener and unhookSafely change its state
         * through this field.
         */
        public static final FailRateInterceptor INSTANCE = new FailRateInterceptor();

        /**
         * While false, intercept only forwards the request. unhookSafely clears it, and nothing in
         * this document sets it true.
         */
        public volatile boolean enabled;
        /**
         * A window fires the callback when its failure rate is at or above this value and its
         * total reaches minTotalThreshold. refreshConfig overwrites both fields with remote values
         * that use the same defaults.
         */
        public volatile double failRateThreshold = 0.9d;
        public final FailRateStats stats = new FailRateStats();

        /**
         * Lets only one thread at a time evaluate a closed window.
         */
        public final AtomicBoolean checking = new AtomicBoolean();
        /**
         * Receives stack traces of errors thrown inside the counting code, so those errors never
         * reach the caller of intercept.
         */
        public CryptoLogger errorListener;
        public FailRateCallback callback;
        public volatile int minTotalThreshold = 30;
        /**
         * Both sets hold exception class names, start empty, and are replaced whole by
         * refreshConfig.
         */
        public HashSet<String> netErrBlackList = new HashSet<>();
        public HashSet<String> netErrWhiteList = new HashSet<>();

        // 从远程配置刷新阈值与异常黑白名单
        public void refreshConfig() {
            double failRateThreshold = RemoteConfigHelper.getDouble(0.9d, "NativeCryptoHook", "fail_rate_threshold_value");
            int minTotalThreshold = RemoteConfigHelper.getInt(30, "NativeCryptoHook", "min_total_threshold_value");
            this.failRateThreshold = failRateThreshold;
            this.minTotalThreshold = minTotalThreshold;

            String netErrWhiteList = RemoteConfigHelper.getString("NativeCryptoHook", "net_err_white_list", "");
            String netErrBlackList = RemoteConfigHelper.getString("NativeCryptoHook", "net_err_black_list", "");
            // An empty remote string splits to a single empty entry, so an empty list matches no
            // exception class name.
            this.netErrWhiteList = new HashSet<>(Arrays.asList(netErrWhiteList.split(",")));
            this.netErrBlackList = new HashSet<>(Arrays.asList(netErrBlackList.split(",")));
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            if (!enabled) {
                return chain.proceed(chain.request());
            }

            // 以 5 分钟为一个统计窗口, 进入下一个窗口时检查上一个窗口的失败率
            try {
                // Integer division by 300000 ms gives the five-minute window number. For example,
                // 900000 ms and 1199999 ms both give window 3.
                int currentIdx = (int) (System.currentTimeMillis() / 5 / 60 / 1000);
                int storedIdx = stats.windowIndex;
                // Only the first request in the window right after the stored one checks the
                // stored counts. If a whole window passed with no requests, the old counts are
                // dropped unchecked. windowIndex starts at 0, so the very first request only
                // resets.
                if (storedIdx == currentIdx - 1) {
                    if (checking.compareAndSet(false, true)) {
                        try {
                            int total = stats.totalCount.get();
                            int fail = stats.failCount.get();
                            if (total > 0) {
                                double failRate = fail * 1D / total;
                                // With 0.9 and 30, 27 failures out of 30 give exactly 0.9 and
                                // fire. 20 failures out of 20 do not fire, because the total is
                                // under 30.
                                if (failRate >= failRateThreshold && total >= minTotalThreshold) {
                                    // The callback must be a CallbackDispatcher, because the cast
                                    // below throws for any other type; the outer catch then
                                    // reports that error through errorListener.
                                    FailRateCallback currentCallback = callback;
                                    if (currentCallback != null) {
                                        double threshold = failRateThreshold;
                                        int minTotal = minTotalThreshold;
                                        // The callback gets a copy, so later increments and the
                                        // clear below do not change what it received.
                                        HashMap<String, Integer> counts = new HashMap<>(stats.exceptionCounts);
                                        ((CallbackDispatcher) currentCallback).onWatchDogCallback(failRate, fail, total, threshold, counts);
                                    }
                                }
                            }
                        } finally {
                            checking.set(false);
                        }
                    }
                }
                // Any request in a new window resets the counters, whether or not the check above
                // ran.
                if (storedIdx != currentIdx) {
                    stats.windowIndex = currentIdx;
                    stats.totalCount.set(0);
                    stats.failCount.set(0);
                    stats.exceptionCounts.clear();
                }
            } catch (Throwable ey) {
                // Bookkeeping errors are reported and swallowed, so the request still proceeds.
                if (errorListener != null) {
                    errorListener.reportWatchDog(Pair.create("String2", stackTraceOf(ey)));
                }
            }

            try {
                // A returned response, including one with an HTTP error status, counts only toward
                // the total.
                Response resp = chain.proceed(chain.request());
                stats.totalCount.getAndIncrement();
                return resp;
            } catch (Throwable ey) {
                // 失败计数: 在白名单中或不在黑名单中的异常计入失败
                try {
                    // An exception counts when its class name is in the white list or missing from
                    // the black list. With both lists empty every exception counts, and a class in
                    // both lists still counts. An exception that does not count is left out of the
                    // total as well.
                    if (netErrWhiteList.contains(ey.getClass().getName()) || !netErrBlackList.contains(ey.getClass().getName())) {
                        stats.totalCount.getAndIncrement();
                        stats.failCount.getAndIncrement();
                        // This is a lock-free increment. putIfAbsent or replace fails when another
                        // thread changed the entry in between, and the loop then retries with the
                        // fresh value.
                        while (true) {
                            Integer exCount = stats.exceptionCounts.get(ey.getClass().getName());
                            if (exCount == null) {
                                if (stats.exceptionCounts.putIfAbsent(ey.getClass().getName(), 1) == null) {
                                    break;
                                }
                            }
                            else if (stats.exceptionCounts.replace(ey.getClass().getName(), exCount, exCount + 1)) {
                                break;
                            }
                        }
                    }
                } catch (Throwable eex) {
                    if (errorListener != null) {
                        errorListener.reportWatchDog(Pair.create("String2", stackTraceOf(eex)));
                    }
                }
                // The original exception is rethrown in every case, so counting never changes what
                // the caller sees.
                throw ey;
            }
        }

        public interface FailRateCallback {

        }

        /**
         * Holds the counters of the current window, shared by every thread that passes through the
         * interceptor.
         */
        public static final class FailRateStats {
            // 当前统计窗口序号
            public volatile int windowIndex;
            public final AtomicInteger totalCount = new AtomicInteger(0);
            public final AtomicInteger failCount = new AtomicInteger(0);
            // 异常类名 -> 出现次数
            public final ConcurrentHashMap<String, Integer> exceptionCounts =
                    new ConcurrentHashMap<>();
        }

    }

    /**
     * These are the callbacks handed to NativeCryptoHook.hookV2. Watchdog errors and hook events
     * become NativeCryptoHook analytics events, business errors go to BM under their own event
     * name, and text messages go to the NativeCryptoHook log tag.
     */
    public final CryptoLogger hookListener = new CryptoLogger() {

        @Override
        public void reportWatchDog(Pair... args) {
            reportHookError("watch_dog_error", args);
        }

        @Override
        public void reportHook(String action, Pair<String, String>... args) {
            NativeCryptoHookManager.reportHook(action, args);
        }

        @Override
        public void i(String msg) {
            AppLogger.tag("NativeCryptoHook").info(msg);
        }

        @Override
        public void reportBizError(HashMap extra) {
            BM.app().report("nc_hook_biz_error", extra);
        }

        @Override
        public void w(String msg) {
            AppLogger.tag("NativeCryptoHook").warn(msg, msg);
        }

        @Override
        public void e(String msg, Throwable ey) {
            // Stack traces reach the console only when EnvFlags.enabled is set, while the logger
            // gets every error.
            if (EnvFlags.enabled) {
                ey.printStackTrace();
            }
            AppLogger.tag("NativeCryptoHook").error(msg, null, ey);
        }
    };

    /**
     * applyValue ignores the value it is given and rereads the native flag bits and the remote
     * settings instead.
     */
    public final ConfigModule configListener = new ConfigModule() {
        @Override
        public String getName() {
            return "NativeCryptoHook";
        }

        @Override
        public void applyValue(String value) {
            try {
                int flags = NativeCryptoHook.getFlags();
                // Bit 2 marks the hook as open, bit 128 is logged as the debug state, and bit 8
                // selects the v2 lists in isDeviceBlocked. For example, flags 10 means open with
                // v2 lists, while flags 8 alone skips the list check and any uninstall.
                boolean hookOpen = (flags & 2) != 0;
                boolean debug = (flags & 128) != 0;
                if (hookOpen) {
                    boolean enabled = isDeviceBlocked((flags & 8) != 0);
                    hookListener.i(String.format("onConfigChange flags: %d hook.open: %s, hook.enabled: %s, remote.enabled: %s", flags, hookOpen, debug, enabled));
                    // Thresholds and exception lists are refreshed only while the hook is open.
                    FailRateInterceptor.INSTANCE.refreshConfig();
                    if (!enabled) {
                        hookListener.i("onConfigChange trigger uninstall");
                        // The uninstall runs on its own thread, so applyValue returns without
                        // waiting for the native unhook.
                        Thread thread = new NamedThread(() -> unhookSafely(),
                                "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.arch.NativeCryptoHookTask$2");
                        thread.setName(NamedThread.makeThreadName(thread.getName(),
                                "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.arch.NativeCryptoHookTask$2"));
                        thread.start();
                    }
                }

                // 同步异步任务模式开关
                boolean v1AsyncTaskMode = RemoteConfigHelper.getBoolean("NativeCryptoHook", "nck_v1_async_task_mode", true);
                // Both switches default to true and are written to multi-process MMKV whatever the
                // hook state, so other processes can read them.
                boolean v2AsyncTaskMode = RemoteConfigHelper.getBoolean("NativeCryptoHook", "nck_v2_async_task_mode", true);
                MMKV kv = MMKV.mmkvWithID("duapp-config-android", MMKV.MULTI_PROCESS_MODE);
                kv.putBoolean("nck_v1_async_task_mode", v1AsyncTaskMode);
                kv.putBoolean("nck_v2_async_task_mode", v2AsyncTaskMode);
            } catch (Throwable ey) {
                // Any failure, including one thrown from native code, is reported as
                // onConfigChange_error and not rethrown.
                reportHookError("onConfigChange_error", Pair.create("String2", stackTraceOf(ey)));
            }
        }
    };

    public final CallbackDispatcher reporter = new CallbackDispatcher(this);

    
    /**
     * Returns an empty string for null, so callers can pass the possibly null throwable from a
     * native result directly.
     */
    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * Each pair's first and second must be Strings, or the casts throw ClassCastException. The
     * action is put under String1 after the pairs, so it replaces any pair with that key. For
     * example, report("E", "hook", Pair("Long1","0")) sends event E with {Long1=0, String1=hook}.
     */
    public static void report(String eventName, String action, Pair... args) {
        HashMap<String, String> ext = new HashMap<>();
        for (Pair arg : args) {
            ext.put((String) arg.first, (String) arg.second);
        }
        ext.put("String1", action);
        BM.app().report(eventName, ext);
    }

    /**
     * Normal events go out as NativeCryptoHook and errors as NativeCryptoHook_error, each with the
     * action as String1.
     */
    public static void reportHook(String action, Pair... args) {
        report("NativeCryptoHook", action, args);
    }

    public static void reportHookError(String action, Pair... args) {
        report("NativeCryptoHook_error", action, args);
    }

    /**
     * 按 deviceId、进程、品牌、型号名单判断当前设备是否保留 hook。
     * 仅在 Android 11 上可能返回 true; 返回 false 时会触发卸载。
     */
    public boolean isDeviceBlocked(boolean v2) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) return false;

        String deviceId;
        // An empty remote list splits to one empty entry, so it matches no non-empty value. The v2
        // argument chooses the _v2 key for each of the four lists.
        String deviceIdBlackList = RemoteConfigHelper.getString(
                "NativeCryptoHook", v2 ? "deviceid_black_list_v2" : "deviceid_black_list", "");
        List<String> deviceIdBlackListList = Arrays.asList(deviceIdBlackList.split(","));
        // 是否在deviceId黑名单中
        if (deviceIdBlackListList.contains(deviceId = PrivacyApiAsm.getSecureString(
                application.getContentResolver(), Settings.Secure.ANDROID_ID))) {
            hookListener.i("match deviceIdBlackList " +
                    "deviceId: " + deviceId + ", " +
                    "deviceIdBlackList: " + deviceIdBlackList + ", " +
                    "v2: " + v2);
            reportHook("config", Pair.create("String2", "deviceIdBlackList"),
                    Pair.create("String3", deviceId),
                    Pair.create("String4", deviceIdBlackList));
            return true;
        }

        String processBlackList = RemoteConfigHelper.getString(
                "NativeCryptoHook", v2 ? "process_black_list_v2" : "process_black_list", "");
        List<String> processBlackListList = Arrays.asList(processBlackList.split(","));
        // 当前进程在进程黑名单中
        String processName = AppInfoUtils.getProcessName(application);
        // A listed process, brand or model returns false, and each of these matches is only
        // logged.
        if (processBlackListList.contains(processName)) {
            hookListener.i("match process blacklist " +
                    "processName: " + processName + ", " +
                    "processBlackList: " + processBlackList + ", " +
                    "v2: " + v2);
            return false;
        }

        String brandBlackList = RemoteConfigHelper.getString(
                "NativeCryptoHook", v2 ? "device_brand_black_list_v2" : "device_brand_black_list", "");
        List<String> brandBlackListList = Arrays.asList(brandBlackList.split(","));
        String brand;
        // A blank brand becomes "unknown"; any other is trimmed and lower-cased, so " Brand "
        // becomes "brand". List entries must therefore be lower-case.
        brand = StringUtils.isSpace(brand = Build.BRAND) ? "unknown" : brand.trim().toLowerCase();
        // 设备品牌在品牌黑名单中
        if (brandBlackListList.contains(brand)) {
            hookListener.i("match brand blacklist " +
                    "brand: " + brand + ", " +
                    "brandBlackList: " + brandBlackList + ", " +
                    "v2: " + v2);
            return false;
        }

        String modelBlackList = RemoteConfigHelper.getString(
                "NativeCryptoHook", v2 ? "device_model_black_list_v2" : "device_model_black_list", "");
        List<String> modelBlackListList = Arrays.asList(modelBlackList.split(","));
        String model;
        // The model gets the same normalisation as the brand.
        model = StringUtils.isSpace(model = Build.MODEL) ? "unknown" : model.trim().toLowerCase();
        // 设备型号在型号黑名单中
        if (modelBlackListList.contains(model)) {
            hookListener.i("match model blacklist " +
                    "model: " + model + ", " +
                    "modelBlackList: " + modelBlackList + ", " +
                    "v2: " + v2);
            return false;
        }

        // When no list matches, the method returns true.
        return true;
    }

    /**
     * Checks only the device id, against one list with no v2 variant and no SDK check. A match is
     * logged and reported.
     */
    public boolean isDeviceWhitelisted() {
        String deviceId;
        String deviceIdWhiteList = RemoteConfigHelper.getString("NativeCryptoHook", "deviceid_white_list", "");
        List<String> deviceIdWhiteListList = Arrays.asList(deviceIdWhiteList.split(","));
        if (deviceIdWhiteListList.contains(deviceId = PrivacyApiAsm.getSecureString(
                application.getContentResolver(), Settings.Secure.ANDROID_ID))) {
            hookListener.i("match deviceIdWhiteList " +
                    "deviceId: " + deviceId + ", " +
                    "deviceIdWhiteList: " + deviceIdWhiteList);
            reportHook("config", Pair.create("String2", "deviceWhiteList"),
                    Pair.create("String3", deviceId),
                    Pair.create("String4", deviceIdWhiteList));
            return true;
        }
        return false;
    }

    /**
     * 安装 v2 版本的 hook 并上报结果, 出错时返回 -1。
     */
    public int initHookSafelyEx() {
        try {
            long startTime = System.currentTimeMillis();
            boolean debug = EnvFlags.enabled;
            // The result array holds the Integer result code first and a Throwable or null second.
            Object[] retVal = NativeCryptoHook.hookV2(debug, hookListener);

            Integer resultCode = (Integer) retVal[0];
            long elapsedTime = System.currentTimeMillis() - startTime;
            hookListener.i(String.format("hook result status: %d, useMillis: %d, v2: %s", resultCode, elapsedTime, true));

            Throwable throwable = (Throwable) retVal[1];
            String stackTrace = stackTraceOf(throwable);
            // The hook event is sent for every result, and a non-zero code also sends hook_error
            // with the same fields.
            reportHook("hook",
                    Pair.create("Long1", String.valueOf((int) resultCode)),
                    Pair.create("Long2", String.valueOf(elapsedTime)),
                    Pair.create("String2", stackTrace),
                    Pair.create("String5", "v2"));
            if (resultCode != 0) {
                reportHookError("hook_error",
                        Pair.create("Long1", String.valueOf((int) resultCode)),
                        Pair.create("Long2", String.valueOf(elapsedTime)),
                        Pair.create("String2", stackTrace),
                        Pair.create("String5", "v2")
                );
            }
            return resultCode;
        } catch (Throwable ey) {
            reportHookError("safeInitHook_error",
                    Pair.create("String2", stackTraceOf(ey)),
                    Pair.create("String5", "v2"));
        }
        // -1 comes back only when something above threw.
        return -1;
    }

    /**
     * 卸载 hook。用 MMKV 中的标记记录卸载过程: 卸载前写入 -1, 完成后删除;
     * 若读到 -1 说明上次卸载时发生了崩溃, 此时只上报不再卸载。
     */
    public void unhookSafely() {
        try {
            MMKV kv = MMKV.mmkvWithID("duapp-config-android", MMKV.MULTI_PROCESS_MODE);
            Integer flags = NativeCryptoHook.getFlags();
            // Bits 2 and 8 are tested: either one set gives version 2. For example, flags 8 gives
            // 8 & 10 = 8, so v2, while flags 1 gives 0, so v1.
            int safeModeVersion = (flags & 10) != 0 ? 2 : 1; // 1010
            String versionName;
            try {
                versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Without a version name the tag ends in a bare dash.
                versionName = "";
            }
            // There is one marker per safe-mode version and app version, so a crash recorded under
            // one app version does not block uninstall after an update.
            String tag = String.format("NativeCryptoHook_safe_mode_v%d_uninstall_tag-%s", safeModeVersion, versionName);
            final int value = kv.getInt(tag, 0);
            // -1 is still there only if the process died between writing it and removing it below.
            // The marker then moves to 1, and no unhook is tried.
            if (value == -1) {
                kv.putInt(tag, 1);
                hookListener.w("上次unhook时发生了crash");
                reportHook("last_unhook_crash");
                reportHookError("last_unhook_crash");
            }
            else if (value == 0) {
                // The marker is written before the native call, so a crash inside unhook leaves -1
                // for the next run.
                kv.putInt(tag, -1);
                long startTime = System.currentTimeMillis();
                Integer flag2 = NativeCryptoHook.getFlags();
                // hooked
                boolean debug = (flag2 & 2) != 0;
                // Bit 8 selects "v2" or "v1" for String5 in the report, and bit 2 is sent as
                // Long3.
                boolean isCBCDep = (flag2 & 8) != 0;
                Object[] retVal = NativeCryptoHook.unhook();
                Integer resultCode = (Integer) retVal[0];
                String stackTrace = stackTraceOf((Throwable) retVal[1]);
                // Removing the marker returns the read value to 0, so a later call will unhook
                // again.
                kv.remove(tag);
                // Stops the interceptor from counting once the hook is gone.
                FailRateInterceptor.INSTANCE.enabled = false;
                long elapsedTime = System.currentTimeMillis() - startTime;
                reportHook("unhook",
                        Pair.create("Long1", String.valueOf((int) resultCode)),
                        Pair.create("Long2", String.valueOf(elapsedTime)),
                        Pair.create("Long3", String.valueOf(debug ? 1 : 0)),
                        Pair.create("String2", stackTrace), 
                        Pair.create("String5", isCBCDep ? "v2" : "v1"));
                if (resultCode != 0) {
                    reportHookError("unhook_error",
                            Pair.create("Long1", String.valueOf((int) resultCode)),
                            Pair.create("Long2", String.valueOf(elapsedTime)),
                            Pair.create("Long3", String.valueOf(debug ? 1 : 0)),
                            Pair.create("String2", stackTrace), 
                            Pair.create("String5", isCBCDep ? "v2" : "v1"));
                }
            }
            else {
                // A positive value, left by an earlier crash, only counts later calls; unhook is
                // never tried again under this tag.
                kv.putInt(tag, value + 1);
            }
        } catch (Throwable ey) {
            reportHookError("safeUnHook_error",
                    Pair.create("String2", stackTraceOf(ey)));
        }
    }

    public final Application application;

    public NativeCryptoHookManager(Application application) {
        this.application = application;
    }
}
