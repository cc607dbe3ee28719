/*
 * Wraps native code from the duhook library: file-access hooking over a set of directories, thread
 * info and backtraces, binder hooking and memory info. fileHookStart validates the context and API
 * level, then claims the shared fileHookStart flag. It gathers the app's data, external and
 * protected storage directories, partly by reflection on the object in the context's mLoadedApk
 * field, and passes them with the ignore list to native fileHook. fileHookEnd releases the flag
 * and unhooks, after which a new start is allowed. The backtrace entry points check the SDK level
 * and make sure the output file exists before calling native code.
 */
package com.torveria.duapp.libs.duhook;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

public class ArtMethodBridge {

    /**
     * These are distinct single bits, so they combine with | into one int. For example, FLAG_DEBUG
     * | FLAG_BACKTRACE gives 0x5.
     */
    public static int FLAG_DEBUG = 0x1;
    public static int FLAG_OPEN_CHECK = 0x2;
    public static int FLAG_BACKTRACE = 0x4;
    public static int FLAG_REJECT_DELETE = 0x100;

    /**
     * True while a file hook is installed. compareAndSet on it turns concurrent or repeated starts
     * into no-ops until fileHookEnd clears it.
     */
    static AtomicBoolean fileHookStart = new AtomicBoolean(false);
    static BinderTransactCallback binderTransactPublic;

    static {
        // A load failure is only logged, so the class still initialises. Any native method called
        // afterwards then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("duhook");
        } catch (UnsatisfiedLinkError e) {
            Logger2.debug("loadLibrary duhook failed: " + e);
        } catch (Exception e) {
            Logger2.logger.error(e);
        }
    }

    /**
     * @param hookPaths   待hook的文件路径
     * @param ignorePaths 过滤的文件路径
     */
    private native static boolean fileHook(int flag, String[] hookPaths, String[] ignorePaths);

    private native static void fileUnHook();

    public native static void clearDexMmap();

    public native static void enableFdsan();

    /**
     * Both older overloads return at once and install nothing.
     */
    @Deprecated
    public static void fileHookStart(int level, Context context) {
    }

    @Deprecated
    public static void fileHookStart(int level, Context context, Set<String> paths) {

    }

    public static void fileHookStart(int level, Context context, Set<String> paths, Set<String> ignorePaths) {
        if (context == null) {
            Logger2.debug("fileHookStart context  null");
            return;
        }
        // Only API 28 (P) through 31 (S) inclusive pass. A device on 27 or 32 returns here, before
        // the flag is claimed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            Logger2.debug("fileHookStart Build.VERSION invalid");
            return;
        }
        // The flag is claimed before any path is collected. A later reflection failure still
        // leaves it set, matching the native call below.
        if (!fileHookStart.compareAndSet(false, true)) {
            Logger2.debug("fileHookStart already start");
            return;
        }
        // The HashSet drops duplicates. If dataDir and the credential-protected directory are the
        // same path, that path is passed only once.
        Set<String> hookPaths = new HashSet<>();

        if (paths != null && !paths.isEmpty()) {
            hookPaths.addAll(paths);
        }

        File dataDir = context.getDataDir();
        File extCacheDir = context.getExternalCacheDir();
        if (dataDir != null && !TextUtils.isEmpty(dataDir.getAbsolutePath())) {
            hookPaths.add(dataDir.getAbsolutePath());
        }

        // This adds the directory one level above the external cache directory, so sibling folders
        // under the same external root are covered too.
        if (extCacheDir != null && extCacheDir.getParentFile() != null && !TextUtils.isEmpty(extCacheDir.getParentFile().getAbsolutePath())) {
            hookPaths.add(extCacheDir.getParentFile().getAbsolutePath());
        }

        try {
            // getField finds only public fields. If it fails, the outer catch skips both protected
            // directories, but the hook still installs with the paths gathered so far.
            Field mLoadedApk = context.getClass().getField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object mLoadedApkObject = mLoadedApk.get(context);

            Method getField = Class.class.getDeclaredMethod("getDeclaredField", String.class);

            // Each protected-directory lookup has its own try, so a missing field or null file for
            // one does not drop the other.
            try {
                Field mDeviceProtectedDataDirFile = (Field) getField.invoke(mLoadedApkObject.getClass(), "mCredentialProtectedDataDirFile");
                mDeviceProtectedDataDirFile.setAccessible(true);
                File mDeviceProtectedDataDir = (File) mDeviceProtectedDataDirFile.get(mLoadedApkObject);
                String path = mDeviceProtectedDataDir.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    hookPaths.add(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Field mDeviceProtectedDataDirFile = (Field) getField.invoke(mLoadedApkObject.getClass(), "mDeviceProtectedDataDirFile");
                mDeviceProtectedDataDirFile.setAccessible(true);
                File mDeviceProtectedDataDir = (File) mDeviceProtectedDataDirFile.get(mLoadedApkObject);
                String path = mDeviceProtectedDataDir.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    hookPaths.add(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null ignore set reaches native code as null rather than as an empty array.
        fileHook(level, hookPaths.toArray(new String[0]), (ignorePaths == null || ignorePaths.isEmpty()) ? null : ignorePaths.toArray(new String[0]));
    }

    public static void fileHookEnd() {
        // The unhook runs only if a start was recorded. Calling this twice, or before any start,
        // does nothing.
        if (fileHookStart.compareAndSet(true, false)) {
            fileUnHook();
        }
    }

    public native static void testRemoveFile();

    public native static void setTestPath(String path);

    public native static void classLoadLog();

    public static String getThreadNativeInfo(Thread thread) {
        // This reads Thread's private nativePeer field. A null value fails on unboxing, and that
        // failure, like any reflection error, is caught so the method returns an empty string.
        try {
            Field nativePeerField = Thread.class.getDeclaredField("nativePeer");
            nativePeerField.setAccessible(true);
            Long nativePeer = (Long) nativePeerField.get(thread);
            String threadInfo = threadInfo(nativePeer);
            return threadInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public native static String threadInfo(long nativePeer);

    private native static void threadBacktrace(int sdk, String path);

    public static void startThreadBackTrace(int sdk, String path) {
        // SDK levels below 24 (N) are rejected before any file work.
        if (sdk < Build.VERSION_CODES.N) {
            Logger2.debug("thread_bt api  error");
            return;
        }
        if (TextUtils.isEmpty(path)) {
            Logger2.debug("thread_bt path  error");
            return;
        }

        File file = new File(path);
        try {
            // createNewFile returns false for a file that already exists, and an IOException is
            // only logged. The exists check below is the real gate, so a pre-existing file is
            // accepted.
            file.createNewFile();
        } catch (IOException e) {
            Logger2.logger.warn(e);
        }
        if (!file.exists()) {
            Logger2.debug("thread_bt file not exists");
            return;
        }
        threadBacktrace(sdk, path);
    }

    private native static String threadBacktraceWithAndroid14(int sdk, String path);

    /**
     * Same checks as startThreadBackTrace, but each failure is returned as its message text. On
     * success, the result of the native call is returned.
     */
    public static String startThreadBackTraceWithAndroid14(int sdk, String path) {
        if (sdk < Build.VERSION_CODES.N) {
            Logger2.debug("thread_bt api error");
            return "thread_bt api error";
        }
        if (TextUtils.isEmpty(path)) {
            Logger2.debug("thread_bt path error");
            return "thread_bt path error";
        }

        File file = new File(path);
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger2.logger.warn(e);
        }
        if (!file.exists()) {
            Logger2.debug("thread_bt file not exists");
            return "thread_bt file not exists";
        }
        return threadBacktraceWithAndroid14(sdk, path);
    }

    public native static void binderHook(String[] binderNames);

    public static void binderTransactPublic(String s, int arg) {
    }

    public static void setBinderTransactPublic(BinderTransactCallback binderTransactCallback) {
    }

    public native static void getMemoryInfo(int level, Debug.MemoryInfo info, String action);

    public interface BinderTransactCallback {
    }
}
