/*
 * Recursively writes a file or directory tree into a zip stream the caller owns, naming each entry
 * by its path below the starting entry name.
 */
package app.apm;

import android.text.TextUtils;

import androidx.camera.video.f0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {

    public static boolean addToZip(File file, ZipOutputStream zipOutputStream, String entryName) throws IOException {
        // The entry path is the result of f0_2.b(entryName), then a separator only when entryName
        // is non-empty, then the file's own name.
        String path = f0_2.b(entryName).
                append(TextUtils.isEmpty(entryName) ? "" : File.separator).
                append(file.getName()).
                toString();
        InputStream inputStream = null;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory, so such a directory is stored
            // like an empty one.
            if (files == null || files.length <= 0) {
                // Empty directory gets its own entry
                ZipEntry zipEntry = new ZipEntry(path + "/");
                zipEntry.setComment(null);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            } else {
                for (File child : files) {
                    // Each child gets this directory's path as its entryName, so nested files get
                    // nested entry names.
                    if (!addToZip(child, zipOutputStream, path)) {
                        return false;
                    }
                }
            }
        } else {
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                ZipEntry zipEntry = new ZipEntry(path);
                zipEntry.setComment(null);
                // If an entry with the same name is already in the stream, putNextEntry throws
                // ZipException.
                zipOutputStream.putNextEntry(zipEntry);
                // Copies in 8192-byte chunks until read returns -1. The file stream is closed in
                // finally even if a write throws, but the zip stream is left open for the caller.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                zipOutputStream.closeEntry();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        return true;
    }
}
