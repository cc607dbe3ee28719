/*
 * Download listener for a single font file. When the connection is made and the task has a target
 * file, it records the font's path under its key in MMKV storage. It logs and reports the
 * exception that comes with the end of the download.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import com.liulishuo.okdownload.DownloadTask;
import app.log2.AppLogger;

public final class FontDownloadListener extends DownloadListenerBase {
    /**
     * Font key from the remote config. It is the same trimmed key that FontPreloadTask uses for
     * its MMKV lookup.
     */
    public final String key;
    /**
     * Relative file key of the form font/<version>/<key>.
     */
    public final String path;

    public FontDownloadListener(String key, String path) {
        this.key = key;
        this.path = path;
    }

    @Override
    public void onTaskConnected(@NonNull DownloadTask task) {
        try {
            if (task.getFile() != null) {
                // Passes the key in the same argument position that loadFontConfig uses for its
                // lookup, so a later config with the same version and key can skip the download.
                // Failures here are reported as fontLoadError and never propagate to the
                // downloader.
                MmkvUtils.put(path, key, null);
            }
        } catch (Throwable th) {
            BM.app().e("fontLoadError", th);
        }
    }


    @Override
    public void onTaskEnd2(@NonNull DownloadTask download, @NonNull EndCause cause, @Nullable Exception e) {
        // The end cause is not checked, so each end reaches here, and a null e is logged as
        // "null".
        AppLogger.tag("Typeface").error("远端资源下载异常:" + e);
        BM.app().e("fontLoadError", e);
    }
}
