/*
 * Lazily created singleton for the share module's disk cache: it resolves a cache directory,
 * creates uniquely named files in a share_cache folder and reads files back into memory. The
 * internal cache path is captured once in the constructor. createCacheFile checks the external
 * cache directory on every call and prefers it.
 */
package com.torveria.duapp.modules.share.util;

import android.text.TextUtils;

import com.torveria.duapp.modules.imagepicker.PickerGlobals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.file.FileUtils;

public final class ShareCache {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile ShareCache instance;

    /**
     * Stays empty when getCanonicalPath throws.
     */
    public String cacheDirPath = "";

    public ShareCache() {
        try {
            this.cacheDirPath = PickerGlobals.appContext.getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ShareCache getInstance() {
        if (instance == null) {
            synchronized (ShareCache.class) {
                if (instance == null) {
                    instance = new ShareCache();
                }
            }
        }
        return instance;
    }

    /**
     * Gives the lowercase hex MD5 of the string's platform-encoded bytes, two digits per byte: -1
     * becomes 255 and prints "ff", and 10 is padded to "0a". The result is an empty string if MD5
     * is unavailable.
     */
    public static String md5(String str) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (byte b : digest) {
                int value = b;
                if (b < 0) {
                    value = b + 256;
                }
                if (value < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            result = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public final File createCacheFile(String str) throws IOException {
        // The external cache is used when it exists and has a non-empty path; otherwise the
        // internal path from the constructor is used.
        String uri = (PickerGlobals.appContext.getExternalCacheDir() == null || TextUtils.isEmpty(PickerGlobals.appContext.getExternalCacheDir().getCanonicalPath())) ? this.cacheDirPath : PickerGlobals.appContext.getExternalCacheDir().getCanonicalPath();
        if (TextUtils.isEmpty(uri)) {
            uri = "";
        }
        File file = new File(uri + "/share_cache/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the MD5 of the current time in milliseconds, followed by the argument when
        // it is non-empty, so two calls in the same millisecond with the same suffix collide; the
        // existing file is then deleted and recreated empty.
        String md5 = TextUtils.isEmpty(str) ? md5(String.valueOf(System.currentTimeMillis())) : md5(String.valueOf(System.currentTimeMillis())) + str;
        File file2 = new File(file, md5);
        if (file2.exists()) {
            FileUtils.deleteFile(file2);
        }
        file2.createNewFile();
        return file2;
    }

    /**
     * Reads the whole file through a 4096-byte buffer, and any failure, a missing file included,
     * returns a one-byte array instead of null; both streams are closed in finally.
     */
    public static byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            th.printStackTrace();
            return new byte[1];
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
