/*
 * Reacts to the end of a download started by SaveFileRunnable. On completion with a file, it
 * reports 1 to the SaveFileHandler and shows a toast with the saved location; otherwise it reports
 * -1. The host activity is held so that its BaseActivity hooks can be called; file is the target
 * directory and fileName is the name inside it.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import com.liulishuo.okdownload.DownloadTask;
import app.safety.SafetyUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载过程中展示进度弹窗，结束后回传保存结果
 */
public final class SaveFileDownloadListener extends DownloadListenerBase {
    public final Activity activity;
    public final SaveFileHandler handler;
    public final File file;
    public final String fileName;

    public SaveFileDownloadListener(
            Activity activity,
            SaveFileHandler handler,
            File file,
            String fileName
    ) {
        this.activity = activity;
        this.handler = handler;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onTaskEndLegacy(@NotNull DownloadTask task, @NotNull EndCause cause, @Nullable Exception realCause) {
        Activity activity = this.activity;
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).onShow();
        }
        if (cause == EndCause.COMPLETED && task.getFile() != null) {
            // The result is reported before the liveness check, so the handler hears of success
            // even when the activity is gone and no toast appears.
            handler.onSaveResult(1);
            if (!SafetyUtil.isActivityAlive(activity)) {
                return;
            }
            // For example, directory /storage/emulated/0/Download and name a.pdf put
            // /storage/emulated/0/Download/a.pdf in the message.
            ToastUtils.showToast("文件已保存至 " + file + "/" + fileName);
        } else {
            handler.onSaveResult(-1);
        }
    }

    @Override
    public void onTaskCancel(@NotNull DownloadTask task) {
        Activity activity = this.activity;
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog("\u4E0B\u8F7D\u4E2D");
        }
    }
}
