/*
 * Offers file and asset helpers: UTF-8 text reading and writing, recursive deletion, path joining,
 * zip extraction, bitmap saving, and reading, copying or probing bundled assets. The three asset
 * methods share one pattern: they build a JoinPoint from a static part prepared in the static
 * initializer, wrap AssetManager.open in a closure holding the instance, manager, name and join
 * point, and let DuScanAspect.aroundAssetOpen run it. Most methods log failures through MiniLog
 * and return a fallback such as an empty string, false or null, while copyAsset lets every failure
 * escape unchanged.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scan.DuScanAspect;
import aop.JoinPointFactory;
import org.aspectj.lang.JoinPoint;

public final class FileUtils {

    /**
     * One static part per asset method; each one is passed to makeJoinPoint whenever its method
     * runs.
     */
    public static final JoinPoint.StaticPart READ_ASSET_JOIN_POINT;

    public static final JoinPoint.StaticPart COPY_ASSET_JOIN_POINT;

    public static final JoinPoint.StaticPart EXISTS_ASSET_JOIN_POINT;

    @NotNull
    public static final FileUtils INSTANCE = new FileUtils();

    /**
     * joinPath inserts '/' between segments but treats either '/' or a backslash at the end of the
     * built path as an existing separator.
     */
    public static final char SEPARATOR = '/';

    public static final char ALT_SEPARATOR = '\\';

    static {
        // Each descriptor describes the same call, AssetManager.open(String fileName) throwing
        // IOException and returning InputStream, as a method-call join point.
        JoinPointFactory factory = new JoinPointFactory(FileUtils.class, "FileUtils.kt");
        READ_ASSET_JOIN_POINT = factory.makeStaticInfo("method-call",
                factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName",
                "java.io.IOException", "java.io.InputStream"));
        COPY_ASSET_JOIN_POINT = factory.makeStaticInfo("method-call",
                factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName",
                "java.io.IOException", "java.io.InputStream"));
        EXISTS_ASSET_JOIN_POINT = factory.makeStaticInfo("method-call",
                factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName",
                "java.io.IOException", "java.io.InputStream"));
        factory.makeStaticInfo("method-call",
                factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName",
                "java.io.IOException", "java.io.InputStream"));
    }

    /**
     * Returns the file's UTF-8 content, or an empty string when the file is missing or reading
     * fails. Failures are logged, so a caller cannot tell an empty file from an error by the
     * result.
     */
    @NotNull
    public static String readText(@NotNull File file) throws IOException {
        try {
            if (!file.exists()) {
                return "";
            }
            return FilesKt.readText(file, Charsets.UTF_8);
        } catch (Exception e) {
            MiniLog.errorWithThrowable("FileUtils", "readText " + file.getAbsolutePath(), e);
            return "";
        }
    }

    /**
     * Writes the text as UTF-8, creating the file first if needed. On any failure it logs the text
     * and hands the file to app.file.FileUtils.deleteFile. The parent directory is not created, so
     * a missing parent ends in that failure path.
     */
    public static void writeText(@NotNull File file, @NotNull String text) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FilesKt.writeText(file, text, Charsets.UTF_8);
        } catch (Exception e) {
            MiniLog.errorWithThrowable("FileUtils", "writeText " + text, e);
            app.file.FileUtils.deleteFile(file);
        }
    }

    /**
     * Null or empty paths are ignored; anything else is removed recursively.
     */
    public static void deletePath(@Nullable String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteRecursively(new File(path));
        }
    }

    /**
     * Children are deleted depth-first before the file itself, so a directory is already emptied
     * by the time it is deleted. The results of the child deletions are not collected.
     */
    public static boolean deleteRecursively(@NotNull File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles gives null on an I/O error, in which case only the directory itself is
            // attempted.
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
        }
        // A path that is already gone, or never existed, counts as success.
        if (!file.exists()) {
            return true;
        }
        try {
            return app.file.FileUtils.deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Gives true only for an existing regular file; directories and null or empty paths give
     * false.
     */
    public static boolean isExistingFile(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Joins trimmed, non-blank segments with single '/' separators and skips blank ones. Example:
     * ("a/", " /b ", "", "c") gives "a/b/c": "a/" already ends with a separator, "/b" loses its
     * leading slash, and the empty segment is dropped. Only later segments lose a leading '/', and
     * only one, so the first segment keeps an absolute root.
     */
    @NotNull
    public static String joinPath(@NotNull String... paths) {
        if (paths.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String path : paths) {
            // Segments are trimmed before the blank test, so surrounding spaces never reach the
            // result.
            if (path == null || (path = StringsKt.trim((CharSequence) path).toString()) == null) {
                path = "";
            }
            if (!StringsKt.isBlank(path)) {
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != SEPARATOR && sb.charAt(sb.length() - 1) != ALT_SEPARATOR) {
                    sb.append(SEPARATOR);
                }
                if (sb.length() > 0 && path.charAt(0) == SEPARATOR) {
                    path = path.substring(1);
                }
                sb.append(path);
            }
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Extracts every entry of the zip under destDir, recreating directories and replacing existing
     * files. It returns true once all entries are written; the first failure is logged, stops the
     * extraction, returns false, and leaves the files written before it in place.
     */
    public static boolean unzipFile(@NotNull String zipPath, @NotNull String destDir) {
        ZipFile zipFile = null;
        FileOutputStream fileOutputStream;
        InputStream inputStream = null;
        try {
            zipFile = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name == null) {
                    name = "";
                }
                // Entry names containing "../" are logged and skipped instead of being resolved
                // against destDir.
                if (StringsKt.contains((CharSequence) name, (CharSequence) "../", false)) {
                    MiniLog.warn("FileUtils", "unZipFile " + name + " contains ../");
                } else {
                    File file = new File(destDir, name);
                    if (entry.isDirectory()) {
                        MiniLog.warn("FileUtils", "unZipFile isDirectory " + name);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } else {
                        // Replaces any existing file and creates missing parent directories,
                        // because a zip need not list a directory entry before the files inside
                        // it.
                        if (file.exists()) {
                            app.file.FileUtils.deleteFile(file);
                        }
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                        // The nested handlers close whichever of the entry stream and the output
                        // stream were opened, then rethrow so that the outer catch closes the zip
                        // and reports false.
                        try {
                            InputStream entryStream = zipFile.getInputStream(entry);
                            try {
                                FileOutputStream entryOutput = new FileOutputStream(file);
                                try {
                                    IoUtils.copyStream(entryStream, entryOutput);
                                    IoUtils.closeQuietly(entryStream);
                                    IoUtils.closeQuietly(entryOutput);
                                } catch (Throwable th) {
                                    fileOutputStream = entryOutput;
                                    inputStream = entryStream;
                                    IoUtils.closeQuietly(inputStream);
                                    IoUtils.closeQuietly(fileOutputStream);
                                    throw th;
                                }
                            } catch (Throwable th2) {
                                fileOutputStream = null;
                                inputStream = entryStream;
                                IoUtils.closeQuietly(inputStream);
                                IoUtils.closeQuietly(fileOutputStream);
                                throw th2;
                            }
                        } catch (Throwable th3) {
                            fileOutputStream = null;
                            IoUtils.closeQuietly(inputStream);
                            IoUtils.closeQuietly(fileOutputStream);
                            throw th3;
                        }
                    }
                }
            }
            // The zip is closed here only on success; on failure the catch below closes it
            // quietly.
            zipFile.close();
            return true;
        } catch (Throwable th4) {
            IoUtils.closeQuietly(zipFile);
            MiniLog.errorWithThrowable("FileUtils", "safeUnZipFile ", th4);
            return false;
        }
    }

    /**
     * Fills in defaults for the optional parameters selected by mask: bit 8 sets JPEG and bit 16
     * sets quality 100, while the other bits leave the passed values alone. For example, mask 24
     * saves as JPEG at quality 100.
     */
    public static String saveBitmap$default(FileUtils fileUtils, Bitmap bitmap, String dirPath, String name, Bitmap.CompressFormat format, int quality, int mask) {
        if ((mask & 8) != 0) {
            format = Bitmap.CompressFormat.JPEG;
        }
        if ((mask & 16) != 0) {
            quality = 100;
        }
        return fileUtils.saveBitmap(bitmap, dirPath, name, format, quality);
    }

    /**
     * Writes the bitmap into dirPath and returns its absolute path. It returns null for a null or
     * recycled bitmap, or when the file can't be opened. Without a name, it uses the current time
     * in milliseconds followed by an extension matching the format.
     */
    @Nullable
    public final String saveBitmap(@Nullable Bitmap bitmap, @NotNull String dirPath, @Nullable String name, @NotNull Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            // The default branch covers JPEG and any other format, so these all get ".jpg".
            switch (format) {
                case PNG:
                    name = System.currentTimeMillis() + ".png";
                    break;
                case WEBP:
                    name = System.currentTimeMillis() + ".webp";
                    break;
                default:
                    name = System.currentTimeMillis() + ".jpg";
                    break;
            }
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dirPath, name);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality is clamped into 10..100; for example, 150 becomes 100 and 0 becomes 10.
            bitmap.compress(format, RangesKt.coerceAtLeast(RangesKt.coerceAtMost(quality, 100), 10), fileOutputStream);
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            MiniLog.errorWithThrowable("FileUtils", "saveBitmap dirPath=" + dirPath + ", name=" + name, e);
            return null;
        } finally {
            // Runs on both the success path and the not-found path; closeQuietly accepts the null
            // left when opening failed.
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Copies a bundled asset byte for byte into the given file, opening it through the scan
     * aspect. Any failure, including a missing asset, reaches the caller unchanged even though no
     * checked exception is declared.
     */
    public static void copyAsset(@NotNull Application application, @NotNull String fileName, @NotNull File file) {
        try {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                AssetManager assetManager = application.getAssets();
                JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(COPY_ASSET_JOIN_POINT, INSTANCE, assetManager, fileName);
                // The state array order must match the casts in AssetCopyClosure.run: instance,
                // manager, name, join point.
                inputStream = DuScanAspect.getInstance().aroundAssetOpen(new AssetCopyClosure(new Object[]{INSTANCE, assetManager, fileName, joinPoint}).linkClosureAndJoinPoint(4112));
                fileOutputStream = new FileOutputStream(file);
                IoUtils.copyStream(inputStream, fileOutputStream);
            } finally {
                // Both streams are closed even if opening the output file or copying fails;
                // closeQuietly skips the ones that are still null.
                IoUtils.closeQuietly(inputStream);
                IoUtils.closeQuietly(fileOutputStream);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports whether the asset can be opened. Any throwable while opening gives false; otherwise
     * the probe stream is closed, and true is returned unless closing throws.
     */
    public static boolean assetExists(@NotNull Application application, @NotNull String fileName) {
        InputStream inputStream;
        try {
            AssetManager assetManager = application.getAssets();
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(EXISTS_ASSET_JOIN_POINT, INSTANCE, assetManager, fileName);
            inputStream = DuScanAspect.getInstance().aroundAssetOpen(new AssetExistsClosure(new Object[]{INSTANCE, assetManager, fileName, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable th) {
            return false;
        }
        try {
            // The stream was opened only as a probe and is released right away.
            inputStream.close();
        } catch (Throwable th) {
            try {
                CloseableKt.closeFinally(inputStream, th);
            } catch (Throwable ignored) {
            }
            return false;
        }
        try {
            CloseableKt.closeFinally(inputStream, null);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Reads the whole asset into memory and decodes it as UTF-8. An Exception, such as for a
     * missing asset, is logged with the file name and yields null; other throwables are rethrown
     * unchanged. If the aspect hands back a null stream, copyStream writes nothing and the result
     * is an empty string.
     */
    @Nullable
    public static String readAsset(@NotNull Context context, @NotNull String fileName) {
        try {
            InputStream inputStream = null;
            try {
                AssetManager assetManager = context.getAssets();
                JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(READ_ASSET_JOIN_POINT, INSTANCE, assetManager, fileName);
                inputStream = DuScanAspect.getInstance().aroundAssetOpen(new AssetReadClosure(new Object[]{INSTANCE, assetManager, fileName, joinPoint}).linkClosureAndJoinPoint(4112));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                IoUtils.copyStream(inputStream, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Charset charset = Charset.forName("UTF-8");
                return new String(byteArray, charset);
            } catch (Exception e) {
                MiniLog.error("FileUtils", "readAssets filePath:" + fileName);
                return null;
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** 不声明受检异常地原样抛出。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased at runtime, no check happens and the original throwable,
        // checked or not, is thrown as is. The RuntimeException return type only lets callers
        // write throw sneakyThrow(th); the method never returns.
        throw (T) thrown;
    }
}
