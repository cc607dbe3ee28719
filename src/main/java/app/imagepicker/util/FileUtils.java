/*
 * File and config helpers that share no state. Two methods delete directory trees through
 * app.file.FileUtils.deleteFile and stop at the first failure. The third reads a JSON module
 * config and treats a missing config, a missing key or malformed JSON as enabled, and the fourth
 * takes the last path segment of a file's absolute path.
 */
package app.imagepicker.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigCenter;

public final class FileUtils {
    /**
     * A missing path counts as deleted, while an existing plain file returns false untouched; only
     * directories are emptied child by child and then removed themselves.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            for (File child : files) {
                if (child.isFile()) {
                    // Returns at the first child that can't be deleted, so a partial failure
                    // leaves the remaining children and the directory itself in place.
                    if (!app.file.FileUtils.deleteFile(child)) {
                        return false;
                    }
                } else if (child.isDirectory() && !deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return app.file.FileUtils.deleteFile(file);
    }

    public static void deleteMatchingFiles(String str, FileFilter fileFilter) {
        // a blank path leaves the file unset
        File file = null;
        // Only a path with at least one non-whitespace character gets a File; null, "" and "   "
        // all return before anything is listed.
        if (str != null) {
            int length = str.length();
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        file = new File(str);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            for (File child : files) {
                // The filter is applied only to direct children; an accepted directory is deleted
                // whole, whatever its contents match.
                if (fileFilter.accept(child)) {
                    if (child.isFile()) {
                        if (!app.file.FileUtils.deleteFile(child)) {
                            return;
                        }
                    } else if (child.isDirectory() && !deleteRecursively(child)) {
                        return;
                    }
                }
            }
        }
    }

    public static boolean isPublishEnabled(String str) {
        String moduleConfig = ConfigCenter.getModuleConfig("community_publish");
        boolean z = true;
        if (!TextUtils.isEmpty(moduleConfig)) {
            try {
                // A missing key also yields true, so for example config {"video":false} disables
                // only "video" and leaves every other key enabled.
                z = new JSONObject(moduleConfig).optBoolean(str, true);
            } catch (JSONException e) {
                // Malformed JSON keeps the default of true.
                e.printStackTrace();
            }
        }
        return z;
    }

    public static String getFileName(File file) {
        if (file == null) {
            return "";
        }
        String absolutePath = file.getAbsolutePath();
        if (absolutePath == null) {
            return "";
        }
        int length = absolutePath.length();
        int i = 0;
        while (true) {
            if (i < length) {
                if (!Character.isWhitespace(absolutePath.charAt(i))) {
                    // For example "/sdcard/a.jpg" gives "a.jpg"; a path with no separator is
                    // returned as is, and an all-whitespace path returns "".
                    int lastIndexOf = absolutePath.lastIndexOf(File.separator);
                    return lastIndexOf != -1 ? absolutePath.substring(lastIndexOf + 1) : absolutePath;
                }
                i++;
            } else {
                return "";
            }
        }
    }
}
