/*
 * Cancels the download when its progress dialog is dismissed, reading the task from a one-slot
 * array shared with DownloadProgressListener.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.DialogInterface;

import com.liulishuo.okdownload.DownloadTask;

public final class DismissTaskCanceller implements DialogInterface.OnDismissListener {
    public final DownloadTask[] tasks;

    public DismissTaskCanceller(DownloadTask[] downloadTaskArray) {
        this.tasks = downloadTaskArray;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DownloadTask downloadTask = this.tasks[0];
        // The slot stays null until the task is created, or permanently if none was, so such a
        // dismiss cancels nothing.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }
}
