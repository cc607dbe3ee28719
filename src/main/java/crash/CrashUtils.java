/*
 * Holds static state shared by the crash code and helpers that use it. logPath decides what
 * clearCrashInfo deletes and what LogFileCleanupTask probes. application must be set before
 * isMainProcess can return true. The helpers clear the cached log, delete folder trees, turn blank
 * paths into null and find the current process name.
 */
package crash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.tencent.mmkv.MMKV;

import app.file.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public final class CrashUtils {
    /**
     * A null or blank value makes clearCrashInfo delete nothing and makes LogFileCleanupTask skip
     * its probes.
     */
    public static String logPath;

    /**
     * Needed by isMainProcess and by the content-URI probe in LogFileCleanupTask on API 29 and
     * above.
     */
    public static Application application;
    /**
     * Volatile, so the false written by EmergencyCrashTask on one thread is seen by the others.
     */
    public static volatile boolean enabled = true;

    /**
     * Any type deletes the cached file and requests a GC; only type 2 also blanks
     * crash_dy_hook_info in the mmkv_key_crash_info_java store.
     */
    public static void clearCrashInfo(int type) {
        File delCacheFile = toFileOrNull(logPath);
        // A directory at logPath is left alone; only an existing regular file is deleted.
        if (delCacheFile != null && delCacheFile.exists() && delCacheFile.isFile()) {
            FileUtils.deleteFile(delCacheFile);
        }
        // Only a request to the VM; collection is not guaranteed.
        System.gc();
        if (type == 2) {
            MMKV.mmkvWithID("mmkv_key_crash_info_java", 2).putString("crash_dy_hook_info", "");
        }
    }

    /**
     * Recursively deletes a folder together with everything underneath it.
     *
     * @param deltetefile The folder to delete
     * @return true if the folder is gone or never existed; false for null, a regular file, or a failed deletion
     */
    public static boolean deleteRecursively(File deltetefile) {
        if (deltetefile == null) {
            return false;
        }
        if (!deltetefile.exists()) {
            return true;
        }
        if (!deltetefile.isDirectory()) {
            return false;
        }
        // listFiles returns null when the folder cannot be read, and that case is treated like an
        // empty folder.
        File[] listFiles = deltetefile.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            // The first failed deletion returns false at once and leaves the remaining entries in
            // place. Entries that are neither file nor directory are skipped.
            for (File file2 : listFiles) {
                if (file2.isFile()) {
                    if (!FileUtils.deleteFile(file2)) {
                        return false;
                    }
                } else if (file2.isDirectory() && !deleteRecursively(file2)) {
                    return false;
                }
            }
        }
        return FileUtils.deleteFile(deltetefile);
    }

    /**
     * null, "" and all-whitespace strings give null. Any other string goes to File unchanged, so "
     * /a " keeps its spaces.
     */
    public static File toFileOrNull(String fileName) {
        boolean hit = false;
        if (fileName != null) {
            int length = fileName.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(fileName.charAt(i))) {
                    hit = true;
                    break;
                }
            }
        }
        if (hit) {
            return new File(fileName);
        }
        return null;
    }

    /**
     * Get whether the current process is under main process
     */
    public static boolean isMainProcess() {
        // Returns true only when application is set and the resolved name equals the package name
        // exactly: "com.example.app" matches, "com.example.app:remote" does not. Three sources are
        // tried in order until one yields a non-empty name.
        String processName = "";
        if (application != null) {
            String packageName = application.getPackageName();
            Context context = application;
            String curProcessName = "";
            try {
                // First source. String.trim removes every character at or below U+0020, which
                // strips the NUL padding after the name.
                File file = new File("/proc/" + Process.myPid() + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                try {
                    // readLine gives null for an empty file; the NullPointerException is caught
                    // below and the name becomes empty.
                    curProcessName = bufferedReader.readLine().trim();
                } finally {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                curProcessName = "";
            }
            if (TextUtils.isEmpty(curProcessName)) {
                boolean found = false;
                try {
                    // Second source: the running-process list, matched by this process's pid.
                    // Exceptions are swallowed and the name stays empty.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> appProcesses = PrivacyApiAsm.getRunningAppProcesses(activityManager);
                        if (appProcesses != null && appProcesses.size() != 0) {
                            int myPid = Process.myPid();
                            Iterator<ActivityManager.RunningAppProcessInfo> it = appProcesses.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    ActivityManager.RunningAppProcessInfo next = it.next();
                                    if (next.pid == myPid && next.processName != null) {
                                        curProcessName = next.processName;
                                        found = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                }
                if (!found) {
                    curProcessName = "";
                }
                if (TextUtils.isEmpty(curProcessName)) {
                    // Third source, by reflection: the application's mLoadedApk, then its
                    // mActivityThread, then getProcessName(). On any failure the exception is
                    // printed, the name stays empty and the method returns false.
                    if (context instanceof Application) {
                        try {
                            Field field = context.getClass().getField("mLoadedApk");
                            field.setAccessible(true);
                            Object object = field.get(context);
                            Field declaredField = object.getClass().getDeclaredField("mActivityThread");
                            declaredField.setAccessible(true);
                            Object object2 = declaredField.get(object);
                            curProcessName = (String) object2.getClass().getDeclaredMethod("getProcessName", new Class[0]).invoke(object2, new Object[0]);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
            processName = curProcessName;
            if (packageName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
