/*
 * Static file helpers for the downloader: the private download directory, byte-to-hex and
 * Base64-to-hex conversion, file names taken from URLs, a cache path that falls back from external
 * to internal storage, recursive deletion and quiet closing. The only state is the CDN host read
 * at class load.
 */
package app.downloader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

import app.file.FileUtils;
import app.host.HostConfig;
import downloadlog.DownloadLogger;

/**
 * @说明: 文件工具
 */
public final class DownloadFileUtils {

    /**
     * Read once when the class loads, from the imagex-cdn entry of HostConfig.
     */
    public static final String imageCdnHost = HostConfig.hosts.containsKey("imagex-cdn") ? (String) HostConfig.hosts.get("imagex-cdn") : "";

    public static String getDownloadDirectory(Context context) {
        // Only builds the path <filesDir>/download; DuDownloader.buildTask creates the directory
        // when it is missing.
        return context.getFilesDir().getAbsolutePath() + File.separator + "download";
    }

    /**
     * 将字节数组转换成16进制字符串
     */
    public static String toHexString(byte[] b) {
        final StringBuilder sb = new StringBuilder();
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xff makes negative bytes positive, and single digits get a leading
                // zero: bytes 0x0A and (byte) 0xFF give "0a" and "ff", so the result is "0aff".
                final String plainText = Integer.toHexString(0xff & b[i]);
                if (plainText.length() < 2) {
                    sb.append(0);
                }
                sb.append(plainText);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * @param urlLike 包含图片 CDN 域名时，直接返回 text
     */
    public static String decodeUrlIfEncoded(String text, String urlLike) {
        // Null or empty text gives null. Otherwise the text is returned as is for URLs that
        // contain the CDN host, or else Base64-decoded and rendered as hex: "AQ==" decodes to byte
        // 0x01 and becomes "01".
        final String md5Like;
        if (TextUtils.isEmpty(text)) {
            return null;
        } else if (urlLike != null && urlLike.contains(imageCdnHost)) {
            DownloadLogger.d("DuPump", "" + text);
            md5Like = text;
        } else {
            md5Like = toHexString(Base64.decode(text, Base64.DEFAULT));
        }
        return md5Like;
    }

    public static String getFileNameFromUrl(String url) {
        final int index = url.indexOf("?");
        String fileName = null;
        try {
            String urlTmp = url;
            if (index != -1) {
                urlTmp = url.substring(0, index);
            }
            fileName = urlTmp.substring(urlTmp.lastIndexOf("/") + 1);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = UUID.randomUUID().toString();
        }
        return fileName;
    }

    public static String getExternalCachePath(Context context) {
        File externalCacheDir = context.getExternalCacheDir();

        // Order: the external cache dir when storage is mounted, then
        // Android/data/<package>/cache/ on API 33+ or with write permission if it exists or can be
        // made, else the internal cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Android/data/" + context.getPackageName() + "/cache/");
                if (!file.exists() && !file.mkdirs()) {
                    return context.getCacheDir().getAbsolutePath();
                }
                return file.getAbsolutePath();
            } else {
                return context.getCacheDir().getAbsolutePath();
            }
        }
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static boolean isImagexCdnUrl(String urlLike) {
        if (urlLike == null) return false;
        return urlLike.contains("?imageView2/") || urlLike.contains("") || urlLike.contains("");
    }

    public static boolean deleteRecursively(File file) {
        // A missing path gives false; the results of deleting the children are ignored, and the
        // method returns what FileUtils.deleteFile gives for the path itself.
        if (!file.exists()) {
            return false;
        }
        //文件
        if (file.isFile()) {
            return FileUtils.deleteFile(file);
        }
        //文件夹
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
        return FileUtils.deleteFile(file);
    }

    public static void closeQuietly(FileInputStream closeable) {
        // RuntimeExceptions are rethrown, while checked exceptions from close, such as
        // IOException, are swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
