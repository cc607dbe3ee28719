/*
 * Zip extraction and file cleanup helpers. safeUnZipFile wraps unZipFile and turns any failure
 * into a false return, an info log and a hawkError event carrying error code 9 and the stack
 * trace. unZipFile walks each archive entry and skips any name containing "../". It creates
 * directory entries and copies file entries through a 1 KB buffer, and closeQuietly releases
 * streams and the archive on both the success and failure paths. deleteRecursively removes a
 * directory tree depth-first.
 */
package app.zennoria;

import com.torveria.duapp.libs.bpm.BM;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileUtils {
    @NotNull
    public static final FileUtils INSTANCE = new FileUtils();

    /**
     * Returns true only when extraction completes without throwing; any Throwable, errors
     * included, is caught and reported instead of propagated.
     */
    public static boolean safeUnZipFile(@NotNull String zipFilePath, @NotNull String targetFilePath) {
        try {
            unZipFile(zipFilePath, targetFilePath);
            return true;
        } catch (Throwable e) {
            LogDispatcher logger = AppLogger.tag("FileUtils");
            String message = e.getMessage();
            String msg = "safeUnZipFile ".concat(message == null ? "" : message);
            logger.info(msg);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("errorCode", "9");
            params.put("errorMsg", ExceptionsKt.stackTraceToString(e));
            BM.hawk().logEvent("hawkError", params);
            return false;
        }
    }

    public static void unZipFile(@NotNull String zipFilePath, @NotNull String targetFilePath) throws IOException {
        // If opening the archive throws, nothing is open yet, so the exception leaves directly
        // without any close.
        ZipFile zipFile = new ZipFile(zipFilePath);
        try {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (true) {
            ZipEntry zipEntry;
            File file;
            // The archive is closed here only on normal completion; on failure the outer catch
            // closes it.
            if (!entries.hasMoreElements()) {
                zipFile.close();
                return;
            }
            zipEntry = entries.nextElement();
            String name = zipEntry.getName();
            if (name == null) {
                name = "";
            }
            // entries that climb out of the target directory are skipped
            if (!StringsKt.contains(name, "../", false)) {
                file = new File(targetFilePath, name);
                if (zipEntry.isDirectory()) {
                    AppLogger.tag("FileUtils").info("unZipFile isDirectory " + name);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    if (file.exists()) {
                        app.file.FileUtils.deleteFile(file);
                    }
                    // Missing parent directories are created, so a file entry extracts correctly
                    // even when no directory entry came before it.
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                    byte[] bytes = new byte[1024];
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = zipFile.getInputStream(zipEntry);
                        outputStream = new FileOutputStream(file);
                        // A null entry stream leaves the freshly created file empty.
                        if (inputStream != null) {
                            while (true) {
                                int read = inputStream.read(bytes);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(bytes, 0, read);
                            }
                            outputStream.flush();
                        }
                        // Streams are closed on both paths; on failure they are closed first and
                        // the exception is rethrown, so the outer handler can then close the
                        // archive.
                        FileUtils.closeQuietly(inputStream);
                        FileUtils.closeQuietly(outputStream);
                    } catch (Throwable e) {
                        FileUtils.closeQuietly(inputStream);
                        FileUtils.closeQuietly(outputStream);
                        throw e;
                    }
                }
            } else {
                AppLogger.tag("FileUtils").info("unZipFile " + name + " contains ../");
            }
        }
        } catch (Throwable e) {
            // Any failure closes the archive quietly and propagates to the caller, for example
            // safeUnZipFile.
            FileUtils.closeQuietly(zipFile);
            throw e;
        }
    }


    /**
     * Accepts null; close errors are logged at info level and never rethrown.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                LogDispatcher logger = AppLogger.tag("FileUtils");
                String message = e.getMessage();
                logger.info("closeSilently : ".concat(message == null ? "" : message));
            }
        }
    }

    /**
     * Children are deleted before the directory itself. A null from listFiles just skips the
     * children, and delete failures are printed rather than thrown.
     */
    public static void deleteRecursively(@NotNull File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        if (file.exists()) {
            try {
                app.file.FileUtils.deleteFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
