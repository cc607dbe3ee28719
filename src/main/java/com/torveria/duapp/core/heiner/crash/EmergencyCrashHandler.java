/*
 * Decides, for each uncaught exception, whether the app swallows it, restarts itself or passes it
 * on, using crash counters and rules kept in a multi-process MMKV store. The first handler to run
 * claims the static instance, and any other instance forwards straight to its previousHandler. An
 * emergency branch runs only in the main process when a stored flag is set. It counts crashes,
 * keeps worker threads and the main looper alive, records the signatures of the crashing method,
 * and past a reset count deletes app data and relaunches. Other crashes are checked against
 * DuCrashFixer rules and built-in patterns: matches go to fallbackHandler wrapped in
 * PreProcessThrowable, and the rest go to previousHandler.
 */
package com.torveria.duapp.core.heiner.crash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Debug;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import crash.CrashUtils;

public final class EmergencyCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Owner of crash processing. The first uncaughtException call that finds this null sets it, so
     * a second registered instance only forwards.
     */
    public static volatile EmergencyCrashHandler instance;
    /**
     * Receives crashes that nothing catches and every crash seen by a non-owning instance. It is
     * dereferenced without a null check, so it must be set before a crash arrives.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Receives caught crashes as a PreProcessThrowable that carries the tag, rule id, heap-dump
     * flag and dex location.
     */
    public Thread.UncaughtExceptionHandler fallbackHandler;

    /**
     * Stores the versionCode last marked as protected. Early crashes get emergency handling only
     * when it equals the running versionCode.
     */
    private static final String PROTECT_APP_VERSION_CODE_KEY = "emergency_crash_protect";
    /**
     * Stores a JSON array describing the declared methods that match the crashing frame. It is
     * written only when method hooking is enabled.
     */
    private static final String CRASH_CONTENT_KEY = "crash_dy_hook_info";

    @Override
    public final void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        int versionCode = 0;
        // Whichever instance handles a crash first becomes the owner. Any other instance forwards
        // the crash and does nothing else.
        if (this == instance || instance == null) {
            instance = this;
        } else {
            previousHandler.uncaughtException(thread, throwable);
            return;
        }

        // Fallbacks for the stored limits. With these values, the second counted crash skips the
        // version check and the third triggers the data reset.
        int maxCount = 1;
        int resetCount = 2;
        boolean isEmergencyProcess = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
                .getBoolean("emergency_crash_process", false);
        // When the flag is unset or this is not the main process, control goes straight to the
        // rule-based path below.
        if (isEmergencyProcess && CrashUtils.isMainProcess()) {
            maxCount = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getInt("emergency_crash_count", maxCount);
            resetCount = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getInt("emergency_crash_reset_count", resetCount);
            // 第几次崩溃
            int crashCount = 0;
            // The counter is read, incremented and stored before use, so a stored 0 becomes crash
            // 1. When CrashUtils.enabled is false, crashCount stays 0.
            if (CrashUtils.enabled) {
                int curCrashCount = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getInt("emergency_crash_times", 0);
                MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).putInt("emergency_crash_times", ++curCrashCount);
                crashCount = curCrashCount;
            }

            // 未超过次数时，只有当前版本已处于保护状态才走紧急处理
            boolean emergencyProtect = true;
            // Within the first maxCount crashes, protection applies only if this exact versionCode
            // was already marked and CrashUtils.enabled is true. Beyond maxCount it applies
            // unconditionally. Example: with maxCount 1, crash 1 on an unmarked version falls
            // through to the normal path, while crash 2 is protected and marks the version.
            if (crashCount <= maxCount) {
                Context appContext = CrashUtils.application;
                try {
                    // versionCode falls back to 0 if the package lookup fails.
                    versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                    versionCode = 0;
                }
                emergencyProtect = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
                        .getInt(PROTECT_APP_VERSION_CODE_KEY, 0) == versionCode && CrashUtils.enabled;
            }

            if (emergencyProtect) {
                Thread curThread = Thread.currentThread();
                // The crash is handled here when it is reported on the current thread or comes
                // from a thread not named main. A main-thread crash reported from another thread
                // skips emergency handling.
                if (curThread == thread || !thread.getName().equalsIgnoreCase("main")) {
                    // Off the main looper, the crash is reported as type 1, the version is marked
                    // protected, and the method returns without calling any other handler or
                    // killing the process.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        DuCrashFixer.reportEmergencyProtectCrash(crashCount, 1, throwable);
                        if (CrashUtils.enabled) {
                            Context appContext = CrashUtils.application;
                            try {
                                versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e1) {
                                e1.printStackTrace();
                                versionCode = 0;
                            }
                            MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).putInt(PROTECT_APP_VERSION_CODE_KEY, versionCode);
                        }
                        return;
                    }

                    boolean catchCrash = false;
                    Throwable t = throwable;
                    int tryCount = 0;
                    // Walks at most 10 links of the cause chain, skipping StackOverflowError and
                    // traces with no frames. It looks for a frame in activity launch, activity
                    // start, application bind, view traversal or Activity.startActivity; such
                    // crashes count as caught and go on to the hook and reset steps.
                    while (t != null && tryCount < 10) {
                        tryCount++;
                        if (t instanceof StackOverflowError) {
                            t = t.getCause();
                            continue;
                        }
                        StackTraceElement[] elements = t.getStackTrace();
                        if (elements.length == 0) {
                            t = t.getCause();
                            continue;
                        }
                        for (StackTraceElement element : elements) {
                            if (element != null && "android.app.ActivityThread".equals(element.getClassName())) {
                                if ("performLaunchActivity".equals(element.getMethodName())) {
                                    catchCrash = true;
                                    break;
                                }
                                if ("handleStartActivity".equals(element.getMethodName())) {
                                    catchCrash = true;
                                    break;
                                }
                                if ("handleBindApplication".equals(element.getMethodName())) {
                                    catchCrash = true;
                                    break;
                                }
                            }
                            if (element != null && "android.view.ViewRootImpl".equals(element.getClassName())) {
                                if ("doTraversal".equals(element.getMethodName())) {
                                    catchCrash = true;
                                    break;
                                }
                            }

                            if (element != null && "android.app.Activity".equals(element.getClassName())) {
                                if ("startActivity".equals(element.getMethodName())) {
                                    catchCrash = true;
                                    break;
                                }
                            }
                        }
                        if (catchCrash) {
                            break;
                        }
                        t = t.getCause();
                    }
                    // If no lifecycle frame was found, the crash is caught only when it matches
                    // one of the rules stored under the protect-info key, parsed together with
                    // DuCrashFixer.appVersion.
                    if (!catchCrash) {
                        CrashCatchInfo info = null;
                        String patch = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getString("emergency_crash_protect_info", "");
                        ArrayList<CrashCatchInfo> crashCatchInfos = DuCrashFixer.parseCrashCatchInfos(0, DuCrashFixer.appVersion, patch);
                        for (int i = 0; i < crashCatchInfos.size(); i++) {
                            if (DuCrashFixer.matchesCrashInfo(throwable, crashCatchInfos.get(i))) {
                                info = crashCatchInfos.get(i);
                                break;
                            }
                        }
                        if (!catchCrash && info != null) {
                            catchCrash = true;
                        }
                    }
                    // A main-thread crash that is still not caught is reported as type 2 and marks
                    // the version protected. The main thread then re-enters Looper.loop forever.
                    // Only Exception subclasses are swallowed, so an Error thrown by the loop
                    // leaves this handler.
                    if (!catchCrash) {
                        DuCrashFixer.reportEmergencyProtectCrash(crashCount, 2, throwable);
                        if (CrashUtils.enabled) {
                            Context appContext = CrashUtils.application;
                            try {
                                versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e1) {
                                e1.printStackTrace();
                                versionCode = 0;
                            }
                            MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).putInt(PROTECT_APP_VERSION_CODE_KEY, versionCode);
                        }
                        while (true) {
                            try {
                                // 启动主线程的Loop
                                Looper.loop();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // 忽略崩溃
                            }
                        }
                    }

                    // When hooking is enabled, this finds the root cause and takes its first frame
                    // whose class is not lte.NCall, or frame 0 if every frame is. It stores one
                    // JSON entry for each declared method of that class with the same name,
                    // because a frame cannot tell overloads apart. An empty trace or a class that
                    // cannot be loaded throws into the catch, and nothing is stored.
                    boolean isHookMethod = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getBoolean("emergency_crash_method_hook", false);
                    if (isHookMethod) {
                        JSONArray array = new JSONArray();
                        try {
                            Throwable cause = throwable;
                            Throwable real = throwable;
                            while (cause != null) {
                                real = cause;
                                cause = cause.getCause();
                            }
                            StackTraceElement element = real.getStackTrace()[0];
                            for (StackTraceElement stackTraceElement : real.getStackTrace()) {
                                if (!"lte.NCall".equals(stackTraceElement.getClassName())) {
                                    element = stackTraceElement;
                                    break;
                                }
                            }
                            Class<?> aClass = Class.forName(element.getClassName());
                            Method[] methods = aClass.getDeclaredMethods();
                            for (int j = 0; j < methods.length; j++) {
                                Method method = methods[j];
                                if (method.getName().equals(element.getMethodName())) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("matchMethod", element.getMethodName());
                                    jsonObject.put("matchClass", element.getClassName());
                                    String clsSign = DuCrashFixer.getMethodSignature(method);
                                    jsonObject.put("matchMethodSign", clsSign);
                                    jsonObject.put("matchResult", "0");
                                    array.put(jsonObject);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty array leaves any previously stored value in place.
                        if (array.length() > 0) {
                            MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).putString(CRASH_CONTENT_KEY, array.toString());
                        }
                    }
                    // Example: with resetCount 2, the third counted caught crash is reported as
                    // type 3, deletes the parents of the internal and external cache directories,
                    // and relaunches the app. Caught crashes at or below the count fall through to
                    // the rule-based path.
                    if (crashCount > resetCount) {
                        DuCrashFixer.reportEmergencyProtectCrash(crashCount, 3, throwable);
                        File cacheDir = CrashUtils.application.getCacheDir();
                        File fileDir = CrashUtils.application.getExternalCacheDir();
                        CrashUtils.deleteRecursively(cacheDir.getParentFile());
                        if (fileDir != null) {
                            CrashUtils.deleteRecursively(fileDir.getParentFile());
                        }
                        SystemClock.sleep(200L);
                        Context context = CrashUtils.application;
                        String packageName = context.getPackageName();
                        String appName;
                        // Resolves this package's launcher activity so the restart opens the
                        // normal entry screen. An empty class name is used if nothing resolves.
                        Intent appIntent = new Intent("android.intent.action.MAIN", null);
                        appIntent.addCategory("android.intent.category.LAUNCHER");
                        appIntent.setPackage(packageName);
                        ResolveInfo resolveInfo = CrashUtils.application.getPackageManager().resolveActivity(appIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resolveInfo != null) {
                            appName = resolveInfo.activityInfo.name;
                        } else {
                            appName = "";
                        }
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setClassName(packageName,appName);
                        intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent == null) {
                            return;
                        }
                        // CLEAR_TASK together with NEW_TASK starts the launcher in a fresh task
                        // before this process is killed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                        return;
                    }
                }
            }
        }

        // On the rule-based path, a crash on the current looper thread is checked by
        // shouldCatchCrash and tagged 0. Any other crash is tagged 1 when the hack_loop_all flag,
        // a stored rule of kind 1 or one of two built-in patterns catches it.
        CrashCatchHolder holder = new CrashCatchHolder();
        boolean catchCrash;
        // Stays -1 only when nothing catches the crash, and in that case the tag is never used.
        int crashTag = -1;
        // 崩溃的是当前带Looper的线程
        if (Looper.myLooper() != null && thread == Thread.currentThread()) {
            catchCrash = DuCrashFixer.shouldCatchCrash(throwable, holder);
            if (catchCrash) {
                crashTag = 0;
            }
        } else {
            // With this flag set, every off-looper crash is caught without consulting rules.
            // holder.catchInfo stays null, so crashId stays empty and no heap dump is taken.
            if (MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE).getBoolean("hack_loop_all", false)) {
                catchCrash = true;
            } else {
                holder.catchInfo = DuCrashFixer.findMatchingCrashInfo(throwable, 1);
                if (holder.catchInfo != null) {
                    catchCrash = true;
                } else {
                    // Built-in patterns are tried only when no stored rule matches. The first is a
                    // TimeoutException on the FinalizerWatchdogDaemon thread, and the second an
                    // IllegalArgumentException about the URL scheme. Neither sets
                    // holder.catchInfo.
                    CrashCatchInfo info = new CrashCatchInfo();
                    info.matchCrashType = "java.util.concurrent.TimeoutException";
                    info.matchThreadName = "FinalizerWatchdogDaemon";
                    info.matchMessage = "*";
                    info.matchClass = "*";
                    info.matchMethod = "*";
                    catchCrash = DuCrashFixer.matchesCrashInfo(throwable, info);

                    if (!catchCrash) {
                        info = new CrashCatchInfo();
                        info.matchCrashType = "java.lang.IllegalArgumentException";
                        info.matchMessage = "Expected URL scheme 'http' or 'https'";
                        info.matchClass = "*";
                        info.matchMethod = "*";
                        catchCrash = DuCrashFixer.matchesCrashInfo(throwable, info);
                    }
                }
            }
            if (catchCrash) {
                crashTag = 1;
            }
        }
        if (catchCrash) {
            // 默认值
            String crashId = "";
            int dumpHprof = 0;
            // 执行heiner规则的处理
            if (holder.catchInfo != null) {
                crashId = holder.catchInfo.crashId;
                dumpHprof = holder.catchInfo.dumpHprof;
            }

            // A rule with dumpHprof 1 writes a heap dump, named by the current time in
            // milliseconds, under files/heiner_hprof_tmp. This happens only if that path already
            // is a directory or can be created. Any Throwable during the dump is printed and
            // ignored.
            if (dumpHprof == 1) {
                try {
                    File dir = new File(WidgetGlobal.application.getFilesDir(), "heiner_hprof_tmp");
                    if (dir.exists() ? dir.isDirectory() : dir.mkdirs()) {
                        Debug.dumpHprofData(new File(WidgetGlobal.application.getFilesDir(), "heiner_hprof_tmp" + File.separator + System.currentTimeMillis() + ".hprof").getAbsolutePath());
                    }
                } catch (Throwable tt) {
                    tt.printStackTrace();
                }
            }

            String classLocationDex = "";
            String classLocation = "";
            if (holder.catchInfo != null) {
                classLocation = holder.catchInfo.classLocation;
            }
            // Reads Class.dexCache and that object's location field by reflection to find which
            // dex file the rule's class came from. On any failure classLocationDex stays empty.
            if (!TextUtils.isEmpty(classLocation)) {
                try {
                    Class<?> clazz = Class.forName(classLocation);
                    Field field = Class.class.getDeclaredField("dexCache");
                    field.setAccessible(true);
                    Object cookie = field.get(clazz);
                    Method method = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                    Field dexFile = (Field) method.invoke(cookie.getClass(), "location");
                    dexFile.setAccessible(true);
                    classLocationDex = (String) dexFile.get(cookie);
                } catch (Throwable ee) {
                    ee.printStackTrace();
                }
            }

            PreProcessThrowable preProcessThrowable = new PreProcessThrowable(throwable, crashTag, crashId, dumpHprof)
                    .setClassLocationDex(classLocationDex);
            fallbackHandler.uncaughtException(thread, preProcessThrowable);
        } else {
            // Crashes that no rule catches reach previousHandler unchanged.
            previousHandler.uncaughtException(thread, throwable);
        }
    }

}
