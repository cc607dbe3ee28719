package com.torveria.duapp.common.helper.update;

import app.downloader.DuDownloader;
import app.update.DownloadWorker;

import java.io.File;
import java.util.HashMap;

import com.torveria.duapp.libs.update.AppUpdateEvent;

/**
 * The download worker of the app's configs: fetches the package with the app's downloader
 * (UpdateDownloadListener turns its events into the worker's notifications).
 */
public final class UpdateRequestTask extends DownloadWorker {
    public com.liulishuo.okdownload.DownloadTask job;

    @Override
    public void downloadFile(File file, String downloadUrl) {
        boolean silent = config.getUpdateStrategy().isSilentMode();
        job = DuDownloader.download(downloadUrl, file.getParentFile(), file.getName(), true,
                new UpdateDownloadListener(this, file, "app_update", silent));
    }

    @Override
    public void cancel() {
        if (job != null) {
            job.cancel();
        }
    }

    /** Reports a finished download of task: its time and, on failure, the cause. */
    public static void reportDownloadResult(UpdateRequestTask task, String taskName, boolean silent,
                                            long costTime, Exception cause) {
        HashMap<String, String> map = new HashMap<>();
        map.put("traceId", task.config.getConfigStore().get("traceId", ""));
        map.put("event", cause == null ? "download_success" : "download_failed");
        map.put("task", taskName);
        map.put("silent", silent ? "1" : "0");
        map.put("cost", String.valueOf(costTime));
        if (cause != null) {
            map.put("error", AppUpdateEvent.stackTraceToString(cause));
        }
        AppUpdateEvent.reportEvent(map);
    }
}
