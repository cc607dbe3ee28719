/*
 * Starts a file download for a URL. PDFs, chosen by MIME type, go through DuDownloader into the
 * public Downloads folder with a PdfDownloadListener. Every other type is queued with the system
 * DownloadManager. The latest PDF task is kept in the static downloadTask field.
 */
package com.torveria.duapp.modules.web.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import app.downloader.DuDownloader;
import app.log2.AppLogger;

public final class DownloadUtil {
    @Nullable
    public static DownloadTask downloadTask;

    /**
     * str is the URL; str2 and str3 are passed to guessFileName as content disposition and MIME
     * type.
     */
    public static void download(@Nullable Activity activity, @NotNull String str, @NotNull String str2, @NotNull String str3) {
        if (TextUtils.equals(str3, "application/pdf")) {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The PDF name is a yyyyMMdd date, '_', the current epoch millis, then a random UUID
            // with no separator, plus ".pdf", so names differ between calls.
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            sb.append(simpleDateFormat.format(new Date()));
            sb.append('_');
            sb.append(String.valueOf(System.currentTimeMillis()));
            sb.append(UUID.randomUUID());
            downloadTask = DuDownloader.download(str, externalStoragePublicDirectory, sb.toString() + ".pdf", false, new PdfDownloadListener(activity, externalStoragePublicDirectory));
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
            request.allowScanningByMediaScanner();
            // Visibility 1 shows the notification while running and after completion. Network type
            // 2 limits the download to Wi-Fi, and metered networks are also refused.
            request.setNotificationVisibility(1);
            request.setAllowedOverMetered(false);
            request.setVisibleInDownloadsUi(false);
            request.setAllowedOverRoaming(true);
            request.setAllowedNetworkTypes(2);
            String guessFileName = URLUtil.guessFileName(str, str2, str3);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
            // With a null activity the request is built but never enqueued. A malformed URL's
            // IllegalArgumentException is only logged.
            Object systemService = activity != null ? activity.getSystemService("download") : null;
            if (systemService != null) {
                ((DownloadManager) systemService).enqueue(request);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.tag("DownLoadUtil").d("download failed", e);
        }
    }
}
