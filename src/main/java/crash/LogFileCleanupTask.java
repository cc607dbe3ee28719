/*
 * Checks whether CrashUtils.logPath still resolves to something. An existing file ends the task,
 * and so does, on API 29 and above, a path the ContentResolver can open read-only as a URI.
 */
package crash;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class LogFileCleanupTask implements Runnable {
    @Override
    public final void run() {
        ContentResolver resolver;
        AssetFileDescriptor afd;
        String path = CrashUtils.logPath;
        File file = CrashUtils.toFileOrNull(path);
        if (file != null) {
            if (file.exists()) {
                return;
            }
            // Requires CrashUtils.application to be set. Only FileNotFoundException is caught, so
            // any other failure from the parse or open ends run with an exception.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    Uri parse = Uri.parse(path);
                    resolver = CrashUtils.application.getContentResolver();
                    afd = resolver.openAssetFileDescriptor(parse, "r");
                } catch (FileNotFoundException e) {
                    afd = null;
                }
                if (afd != null) {
                    // The path is reachable as a content URI.
                    try {
                        afd.close();
                    } catch (IOException e) {
                        // Ignored: the descriptor was only opened to probe the path.
                    }
                    return;
                }
            }
        }
        // Reached for a blank path, or for one that neither exists nor opens; each pass reads
        // logPath again.
        for (int i = 0; i < 3; i++) {
            CrashUtils.toFileOrNull(CrashUtils.logPath);
        }
    }
}
