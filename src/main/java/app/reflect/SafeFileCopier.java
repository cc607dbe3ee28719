/*
 * Wraps FileCopier in boolean results. copyFileSimple turns any Exception into false and logs its
 * stack trace. copyWithFallback makes one attempt, then deletes the target and retries once. It
 * returns false if its own steps throw an Exception.
 */
package app.reflect;

import android.util.Log;

import app.file.FileUtils;

import java.io.File;

public final class SafeFileCopier {

    public static boolean copyWithFallback(String $this$copyWithFallback, String targetPath) {
        try {
            File targetFile = new File(targetPath);
            if (!targetFile.exists()) {
                // For a target path with no parent, getParentFile returns null. The resulting
                // exception is caught below, and the method returns false.
                targetFile.getParentFile().mkdirs();
            }

            boolean result;
            // The second attempt runs only after the first has failed, against a freshly deleted
            // target. Its result is returned as is.
            if (!copyFileSimple($this$copyWithFallback, targetPath)) {
                File file = new File(targetPath);
                FileUtils.deleteFile(file);
                result = copyFileSimple($this$copyWithFallback, targetPath);
            } else {
                result = true;
            }

            return result;
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            Logger2.warn("copy from " + $this$copyWithFallback + " to " + targetPath + " error: " + stackTrace);
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFileSimple(String $this$copyFileSimple, String targetPath) {
        try {
            FileCopier.copyFile($this$copyFileSimple, targetPath);
            return true;
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            Logger2.warn("defaultCopy error: " + stackTrace);
            return false;
        }
    }
}
