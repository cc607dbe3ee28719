/*
 * Download listener for a single image save that reports the outcome to CardGameSaveImageHandler
 * under the given callback id. On both connection and end, it calls onShow on the context when
 * that context is a BaseActivity that passes SafetyUtil's check. A completed download sends result
 * 1 and asks the media scanner to index the file; any other end cause sends -500.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.safety.SafetyUtil;

public final class SaveImageDownloadListener extends DownloadListenerBase {
    public final String callbackId;
    public final Context context;
    public final CardGameSaveImageHandler handler;

    public SaveImageDownloadListener(CardGameSaveImageHandler cardGameSaveImageHandler, String str, Context context) {
        this.handler = cardGameSaveImageHandler;
        this.callbackId = str;
        this.context = context;
    }

    @Override
    public final void onTaskConnected(@NotNull DownloadTask downloadTask) {
        Context context = this.context;
        if (SafetyUtil.isObjectSafe(context) && (context instanceof BaseActivity)) {
            ((BaseActivity) context).onShow();
        }
    }

    @Override
    public final void onTaskEnd2(@NotNull DownloadTask downloadTask, @NotNull EndCause endCause, @Nullable Exception exc) {
        Context context = this.context;
        if (SafetyUtil.isObjectSafe(context) && (context instanceof BaseActivity)) {
            ((BaseActivity) context).onShow();
        }
        // Only COMPLETED counts as success; every other end cause maps to -500.
        if (endCause == EndCause.COMPLETED) {
            handler.sendResult(1, callbackId);
            File file = downloadTask.getFile();
            // The path array holds one entry, which is null when the task has no file.
            // ScanCompletedLogger logs if the scan yields no Uri.
            MediaScannerConnection.scanFile(context, new String[]{file == null ? null : file.getAbsolutePath()}, null, new ScanCompletedLogger());
        } else {
            handler.sendResult(-500, callbackId);
        }
    }
}
