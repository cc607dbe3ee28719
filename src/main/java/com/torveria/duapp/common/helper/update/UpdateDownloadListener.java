/*
 * Download listener that relays one update package download to its UpdateRequestTask. onTaskCancel
 * stamps startTime and, when the task has a listener, posts a start notification to
 * DownloadWorker.mainHandler. Progress callbacks post progress the same way. The end callback
 * tells the task about success or failure and reports the result with the elapsed time.
 */
package com.torveria.duapp.common.helper.update;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.update.DownloadWorker;
import app.update.NotifyDownloadStartTask;
import app.update.NotifyProgressTask;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import java.io.File;


public final class UpdateDownloadListener extends DownloadListenerBase {
    public final UpdateRequestTask upgradeTask;
    public final File targetFile;
    public final String taskName;
    public long startTime;
    public final boolean silent;

    public UpdateDownloadListener(UpdateRequestTask upgradeTask, File targetFile, String sourceTag, boolean silent) {
        this.upgradeTask = upgradeTask;
        this.targetFile = targetFile;
        this.taskName = sourceTag;
        this.silent = silent;
    }

    @Override
    public final void onTaskEndLegacy(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Uses the monotonic elapsedRealtime clock, the same clock startTime is set from, so
        // changes to wall-clock time do not skew the cost.
        long costTIme = SystemClock.elapsedRealtime() - startTime;
        if (EndCause.COMPLETED == cause) {
            upgradeTask.notifyDownloaded(targetFile);
            UpdateRequestTask.reportDownloadResult(upgradeTask, taskName, silent, costTIme, null);
        } else {
            // Any ending other than COMPLETED notifies failure even with a null cause, but the
            // result report is sent only when a cause exists.
            upgradeTask.notifyFailure(realCause);
            if (realCause != null) {
                UpdateRequestTask.reportDownloadResult(upgradeTask, taskName, silent, costTIme, realCause);
            }
        }
    }

    @Override
    public final void onTaskCancel(@NonNull com.liulishuo.okdownload.DownloadTask task) {
        // Stamps the start time that onTaskEndLegacy subtracts.
        startTime = SystemClock.elapsedRealtime();
        if (upgradeTask.listener != null) {
            // The notification is posted to DownloadWorker.mainHandler rather than called
            // directly; with no listener, nothing is posted.
            DownloadWorker.mainHandler.post(new NotifyDownloadStartTask(upgradeTask));
        }
    }

    @Override
    public final void onProgressLegacy(@NonNull com.liulishuo.okdownload.DownloadTask task, float progress, long totalLength, long blockRemained) {
        super.onProgressLegacy(task, progress, totalLength, blockRemained);
        if (upgradeTask.listener != null) {
            // Each progress callback posts a new task carrying totalLength and blockRemained,
            // after the base class has handled it.
            DownloadWorker.mainHandler.post(new NotifyProgressTask(upgradeTask, totalLength, blockRemained));
        }
    }
}
