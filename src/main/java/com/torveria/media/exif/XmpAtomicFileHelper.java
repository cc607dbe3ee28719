/*
 * Writes changes to a file through a sibling temporary copy, so the target is replaced only after
 * the edit has succeeded. writeViaTempCopy copies the target to "<name>.xmp.tmp", lets a
 * SegmentWriter change that copy, syncs it to disk and renames it over the target. When any step
 * fails, it deletes the copy and returns a failure code.
 */
package com.torveria.media.exif;

import app.file.FileUtils;
import app.log2.AppLogger;
import app.exif2.StatusResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class XmpAtomicFileHelper {

    /**
     * Callback that edits the temporary copy; returning false aborts with "segment_write_failed".
     */
    public interface SegmentWriter {
        boolean writeSegment(File tempFile) throws Exception;
    }

    public static void copyFile(File source, File dest) throws IOException {
        try (FileInputStream is = new FileInputStream(source);
             FileOutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            // Flushes and syncs the descriptor before the streams close, so the copy is on disk
            // before the writer edits it.
            os.flush();
            os.getFD().sync();
        }
    }

    public static boolean syncFile(File file) {
        // The file is opened read-only just to fsync its descriptor; an IOException is logged and
        // gives false.
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.getFD().sync();
            return true;
        } catch (IOException e) {
            AppLogger.error("XmpAtomicFileHelper syncFile failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Succeeds only when FileUtils.renameFile returns true; a thrown exception and a false return
     * both give false, with different log lines.
     */
    public static boolean atomicReplace(File tmp, File target) {
        try {
            if (FileUtils.renameFile(tmp, target)) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.error("XmpAtomicFileHelper atomicReplace renameFile failed: " + e.getMessage());
            return false;
        }

        AppLogger.error("XmpAtomicFileHelper atomicReplace failed: tmp=" + tmp.getAbsolutePath() + " target=" + target.getAbsolutePath());
        return false;
    }

    public static void deleteQuietly(File file) {
        if (file.exists() && !FileUtils.deleteFile(file)) {
            AppLogger.warn("XmpAtomicFileHelper deleteQuietly failed: " + file.getAbsolutePath());
        }
    }

    public static StatusResult writeViaTempCopy(File target, SegmentWriter segmentWriter) {
        File parent = target.getParentFile();
        // A target with no parent directory, such as a bare relative name, has no place for the
        // temp file and is rejected.
        File tmp = parent == null ? null : new File(parent, target.getName() + ".xmp.tmp");
        if (tmp == null) {
            return StatusResult.failure("file_not_writable");
        }

        // Removes a temp file left by an earlier run before copying over it.
        deleteQuietly(tmp);
        try {
            copyFile(target, tmp);
            if (!segmentWriter.writeSegment(tmp)) {
                deleteQuietly(tmp);
                return StatusResult.failure("segment_write_failed");
            }
            if (!syncFile(tmp)) {
                deleteQuietly(tmp);
                return StatusResult.failure("temp_sync_failed");
            }
            if (!atomicReplace(tmp, target)) {
                deleteQuietly(tmp);
                return StatusResult.failure("atomic_replace_failed");
            }
            return new StatusResult(true, "");
        } catch (Throwable e) {
            deleteQuietly(tmp);
            AppLogger.error("XmpAtomicFileHelper writeViaTempCopy failed: " + e.getMessage());
            return StatusResult.failure("writer_exception");
        }
    }
}
