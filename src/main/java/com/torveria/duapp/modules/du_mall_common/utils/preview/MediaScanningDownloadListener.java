/*
 * Wraps another download listener: it forwards connect, retry, progress, cancel and end events to
 * the delegate and, when the task ends, asks the media scanner to index the target file. Connect
 * and progress also run the base class's handling first, while retry, cancel and end skip it.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import java.io.File;

import com.liulishuo.okdownload.DownloadTask;

public final class MediaScanningDownloadListener extends DownloadListenerBase {

    public final Context context;

    public final File file;

    /**
     * Nullable: each forward is skipped when no delegate is set.
     */
    @Nullable
    public final DownloadListenerBase delegate;

    /**
     * Takes the delegate and the file the task writes; the activity is kept only as a Context for
     * the broadcast.
     */
    public MediaScanningDownloadListener(DownloadProgressListener downloadProgressListener, File file, AppCompatActivity activity) {
        this.delegate = downloadProgressListener;
        this.file = file;
        this.context = activity;
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void connected(@NonNull DownloadTask downloadTask, int i, long j, long j2) {
        super.connected(downloadTask, i, j, j2);
        DownloadListenerBase downloadListenerBase = this.delegate;
        if (downloadListenerBase != null) {
            downloadListenerBase.connected(downloadTask, i, j, j2);
        }
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void retry(@NonNull DownloadTask downloadTask, @NonNull ResumeFailedCause resumeFailedCause) {
        DownloadListenerBase downloadListenerBase = this.delegate;
        if (downloadListenerBase != null) {
            downloadListenerBase.retry(downloadTask, resumeFailedCause);
        }
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onTaskEndLegacy(@NonNull DownloadTask downloadTask, @NonNull EndCause endCause, @Nullable Exception exc) {
        DownloadListenerBase downloadListenerBase = this.delegate;
        if (downloadListenerBase != null) {
            downloadListenerBase.onTaskEndLegacy(downloadTask, endCause, exc);
        }
        // The scan broadcast goes out for every end cause, including cancel and error, after the
        // delegate has run.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The URI is built from the same path SaveMediaRunnable downloads to.
        intent.setData(Uri.fromFile(this.file));
        this.context.sendBroadcast(intent);
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onTaskCancel(@NonNull DownloadTask downloadTask) {
        DownloadListenerBase downloadListenerBase = this.delegate;
        if (downloadListenerBase != null) {
            downloadListenerBase.onTaskCancel(downloadTask);
        }
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onProgressLegacy(@NonNull DownloadTask downloadTask, float f, long j, long j2) {
        // Progress reaches the delegate after the base class, which lets DownloadProgressListener
        // update the dialog.
        super.onProgressLegacy(downloadTask, f, j, j2);
        DownloadListenerBase downloadListenerBase = this.delegate;
        if (downloadListenerBase != null) {
            downloadListenerBase.onProgressLegacy(downloadTask, f, j, j2);
        }
    }
}
