/*
 * File-system helpers, built on java.io.File, for copying, deleting, sizing and renaming files.
 * copyFile and renameFile clear an existing target through deleteFile before writing, and
 * deleteDirectory recurses through deleteFile and itself. The delete and rename helpers report
 * failure by returning false, while copyFile reports failure with exceptions. closeQuietly
 * swallows close errors, so a failed close never replaces the copy's own result.
 */
package app.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.io.exception.DuFileAlreadyExistsException;
import com.torveria.duapp.io.exception.DuRenameException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import aop.JoinPointFactory;

public final class FileUtils {
    public static final int NONE;

    static {
        NONE = 0;
        JoinPointFactory factory = new JoinPointFactory(FileUtils.class, "DuFileUtils.java");
        factory.makeJoinPoint("method-call", factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
        factory.makeJoinPoint("method-call", factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
        factory.makeJoinPoint("method-call", factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
    }

    /**
     * Closes each non-null argument in turn and skips null entries. An IOException from one is
     * printed and the loop carries on, so later streams still get closed.
     */
    public static void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {

                    closeable.close();
                } catch (IOException e) {


                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies bytes from sourceFile to targetFile, replacing the target. The source must exist and
     * be a regular file, and an existing target must be a writable regular file. The two must not
     * resolve to the same canonical path, because opening the output would truncate the source
     * before it is read.
     */
    public static void copyFile(@NotNull File sourceFile, @NotNull File targetFile) throws IOException {
        if (!sourceFile.exists()) {
            throw new FileNotFoundException("File system element for parameter 'source' does not exist: '" + sourceFile + "'");
        }
        requireFile(sourceFile, "sourceFile");
        String canonicalPath = sourceFile.getCanonicalPath();
        if (canonicalPath.equals(targetFile.getCanonicalPath())) {
            throw new IllegalArgumentException(String.format("File canonical paths are equal: '%s' (file1='%s', file2='%s')", canonicalPath, sourceFile, targetFile));
        }
        if (targetFile.exists()) {
            requireFile(targetFile, "targetFile");
        }
        targetFile.getAbsolutePath();
        HashSet ignoredPaths = PathAllowlist.ignoredPaths;
        if (targetFile.exists()) {
            if (!targetFile.canWrite()) {
                throw new IllegalArgumentException("File parameter 'targetFile is not writable: '" + targetFile + "'");
            }
            // The old target is deleted rather than overwritten in place. If that delete fails,
            // the copy stops with DuFileAlreadyExistsException before any byte is written.
            if (!deleteFile(targetFile)) {
                throw new DuFileAlreadyExistsException(sourceFile.getPath(), targetFile.getPath(), "Tried to overwrite the destination, but failed to delete it.");
            }
        }
        File parentFile = targetFile.getParentFile();
        if (parentFile != null) {
            parentFile.getAbsolutePath();
            // The result of mkdirs is not checked. If the parent cannot be created, the
            // FileOutputStream constructor below fails with FileNotFoundException instead.
            parentFile.mkdirs();
        }
        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            outputStream = new FileOutputStream(targetFile);
            // Copies in 8192-byte chunks until read returns -1. For example, a 20000-byte file
            // typically takes reads of 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (-1 == read) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            closeQuietly(inputStream, outputStream);
            throw th;
        }
        closeQuietly(inputStream, outputStream);
    }

    /**
     * Deletes a directory's contents depth-first, and deletes the directory itself only when
     * deleteSelf is true. Returns false for null, missing or non-directory input. It stops at the
     * first child that fails to delete and leaves the remaining children in place.
     */
    public static boolean deleteDirectory(@Nullable File file, boolean deleteSelf) {
        boolean success;
        if (file == null || !file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error. That case counts as success, so with deleteSelf
        // the method still tries to delete the directory itself.
        if (files != null) {
            success = true;
            for (File child : files) {
                if (child.isFile()) {
                    success = deleteFile(child);
                } else if (child.isDirectory()) {
                    success = deleteDirectory(child, true);
                }
                if (!success) {
                    break;
                }
            }
        } else {
            success = true;
        }
        if (!success) {
            return false;
        }
        if (deleteSelf) {
            return deleteFile(file);
        }
        return true;
    }

    /**
     * Returns false without trying when the file is null or missing. Otherwise it returns the
     * result of File.delete, which fails for a non-empty directory.
     */
    public static boolean deleteFile(@Nullable File file) {
        if (file != null && file.exists()) {
            file.getAbsolutePath();
            HashSet ignoredPaths = PathAllowlist.ignoredPaths;
            return file.delete();
        }
        return false;
    }

    /**
     * Schedules deletion at normal JVM exit only if the file exists at the time of the call; a
     * file created later under that path is not registered.
     */
    public static void deleteOnExit(@Nullable File file) {
        if (file != null && file.exists()) {
            file.getAbsolutePath();
            HashSet ignoredPaths = PathAllowlist.ignoredPaths;
            file.deleteOnExit();
        }
    }

    /**
     * Sums file lengths under a directory, recursing into subdirectories. For a plain file or an
     * unreadable directory, listFiles returns null, so the result is 0 rather than the file's
     * length. Example: a directory holding files of 100 and 50 bytes plus a subdirectory with 25
     * bytes gives 175.
     */
    public static long sizeOf(@NotNull File file) throws Exception {
        File[] files = file.listFiles();
        if (files == null) {
            return 0L;
        }
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size = (files[i].isDirectory() ? sizeOf(files[i]) : files[i].length()) + size;
        }
        return size;
    }

    /**
     * Moves file to target and returns true at once when both have the same absolute path. Any
     * existing target is deleted first so that renameTo can take its place. The result is whatever
     * renameTo returns.
     */
    public static boolean renameFile(@NonNull File file, @NonNull File target) throws DuRenameException {
        if (file.getAbsolutePath().equals(target.getAbsolutePath())) {
            return true;
        }
        file.getAbsolutePath();
        HashSet ignoredPaths = PathAllowlist.ignoredPaths;
        deleteFile(target);
        if (file.renameTo(target)) {
            return true;
        }
        return false;
    }

    /**
     * Throws IllegalArgumentException naming the parameter str when file is not an existing
     * regular file, so both a directory and a missing path fail.
     */
    public static void requireFile(File file, String str) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("Parameter '" + str + "' is not a file: " + file);
        }
    }
}
