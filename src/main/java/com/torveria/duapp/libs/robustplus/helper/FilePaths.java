/*
 * Builds the patch storage paths under one root directory in the app's internal files dir, and
 * deletes file trees recursively. initRootDir must run first: until then rootDir is null and every
 * getter returns a path starting with "null".
 */
package com.torveria.duapp.libs.robustplus.helper;

import android.content.Context;

import com.torveria.duapp.libs.robustplus.model.Version;

import java.io.File;

import app.robust.monitor.RobustLog;

/**
 * 存放补丁相关路径的工具类。
 */
public final class FilePaths {
    /** 根目录 */
    public static String rootDir;

    /** 获取补丁版本目录 */
    public static String getVersionDir() {
        String version = Version.buildVersion();
        // Example: a build version of "125" gives "<rootDir>/125".
        return rootDir + File.separator + version;
    }

    /** 递归删除 */
    public static void deleteRecursively(File file) {
        // Children are deleted before the directory itself, since File.delete fails on a non-empty
        // directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /** patch.pref 文件路径 */
    public static String getPatchPrefPath() {
        return rootDir + File.separator + "patch.pref";
    }

    /** 临时补丁jar路径 */
    public static String getTempJarPath() {
        return rootDir + File.separator + "install" + File.separator +
            "patch_temp.jar";
    }

    public static void initRootDir(Context context) {
        File internal = context.getFilesDir();
        if (internal == null) throw new RuntimeException("internal == null");
        // The root is "robustplus" under the directory returned by getFilesDir.
        rootDir = internal.getAbsolutePath() + File.separator + "robustplus";
        File dir = new File(rootDir);
        // A plain file at the root path is removed so the directory can be created; a failed
        // delete is only logged.
        if (dir.exists() && !dir.isDirectory()) {// 不能是一个文件
            boolean success = dir.delete();
            if (!success) {
                RobustLog.logMessage("delete root fail: " + rootDir);
            }
        }
        if (!dir.exists()) {// 创建目录
            dir.mkdirs();
        }
    }
}
