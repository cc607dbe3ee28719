/*
 * Copies a file from one path to another and first prepares the destination. It creates missing
 * parent directories and passes a non-file destination to FileUtils.deleteFile. It then tries
 * Kotlin's File.copyTo. If that throws anything, it repeats the copy with plain input and output
 * streams, and only failures from this second copy reach the caller.
 */
package app.reflect;

import app.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;

public final class FileCopier {
    public static void copyFile(@NotNull String source, @NotNull String dest) throws FileNotFoundException {
        File srcFile = new File(source);
        File target = new File(dest);
        if (!target.exists()) {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }
        // isFile is false for a directory and also for a path that does not exist yet, so
        // deleteFile runs in both cases.
        if (!target.isFile()) {
            FileUtils.deleteFile(target);
        }
        // The first attempt's failure is kept instead of thrown, so the fallback can still run.
        Throwable copyFailure = null;
        try {
            File dstFile = new File(dest);
            // overwrite is true, so an existing destination file is replaced; 8 * 1024 sets an
            // 8192-byte copy buffer.
            FilesKt.copyTo(srcFile, dstFile, true, 8 * 1024);
        } catch (Throwable e) {
            copyFailure = e;
        }

        // Fall back to a plain stream copy when the direct copy failed
        if (copyFailure != null) {
            // A missing or unreadable source makes this constructor throw the declared
            // FileNotFoundException.
            FileInputStream input = new FileInputStream(srcFile);
            Throwable throwable = null;
            try {
                FileOutputStream output = new FileOutputStream(new File(dest));
                Throwable throwable2 = null;
                try {
                    ByteStreamsKt.copyTo(input, output, 8 * 1024);
                } catch (Throwable e) {
                    throwable2 = e;
                    throw e;
                } finally {
                    // closeFinally closes the stream and keeps the copy error as the one thrown.
                    // The output closes before the input.
                    CloseableKt.closeFinally(output, throwable2);
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(input, throwable);
            }
        }
    }
}
