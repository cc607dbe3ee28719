package com.torveria.duapp.common.utils;

import android.text.TextUtils;

import java.io.File;

import hashing.Md5Util;

/**
 * File removal that never throws: the download tasks clear a failed archive and its unzip folder
 * before they retry.
 */
public final class FileUtil2 {

    private FileUtil2() {
    }

    /**
     * The device ids sent in headers and reports (android id, OAID) as 32 lowercase hex characters:
     * their MD5 digest, so the id itself never leaves the device.
     */
    public static String encryptToHex(String text) {
        return Md5Util.md5Hex(text);
    }

    /** Deletes the file at path; a missing file, a directory or an error leaves things as they are. */
    public static boolean deleteFileSafely(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            return file.isFile() && file.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes the directory at path with everything in it; errors leave the rest in place. */
    public static boolean deleteDirSafely(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return deleteRecursively(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
