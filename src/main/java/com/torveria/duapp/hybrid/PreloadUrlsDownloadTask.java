/*
 * Pre-downloads the preload URLs listed by one program into its offline resource directory. `run`
 * takes the program from the bundle. `assembleDownloadTask` queues a task for each URL whose
 * md5-named file is missing and then starts every download. Each result is posted to
 * `HybridWorkHandler`'s handler, where successes are added to `LocalResourceManager.preloadUrlMap`
 * and finish events are counted. `savePreloadInfo` is called once the count reaches the number
 * queued, and every result is also reported through `ProgramsTask.uploadOfflineInfo` with status
 * "1" or "0".
 */
package com.torveria.duapp.hybrid;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.db.DownloadTaskInfo;
import com.torveria.duapp.hybrid.download.DownloadCallback;
import com.torveria.duapp.hybrid.download.DownloadException;
import com.torveria.duapp.hybrid.download.ResourceDownloader;
import com.torveria.duapp.hybrid.offline.LocalResourceManager;
import com.torveria.duapp.hybrid.offline.model.PreloadUrlInfo;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import app.log2.AppLogger;

/**
 * 处理资源的预下载逻辑
 */
final class PreloadUrlsDownloadTask implements Runnable {

    private final ResourceDownloader downloader;
    private final StorageManager storageManager;
    private final Bundle bundle;
    /**
     * Capacity is 10000; `offer` returns false once it is full, so URLs beyond that are not
     * queued.
     */
    private BlockingDeque<DownloadTaskInfo> preloadResourceQueue;
    /**
     * Counts downloads whose file was confirmed on disk; failures are not counted.
     */
    private final AtomicInteger successDownloadedNum = new AtomicInteger(0);
    // 下载完成事件接收数量
    private final AtomicInteger downloadedFinishNum = new AtomicInteger(0);
    // 当前需要下载的数量
    private long totalDownloadNumber = 0;
    // 当前使用的源
    ProgramsInfo.ItemProgram currentProgram;

    public PreloadUrlsDownloadTask(@NonNull ResourceDownloader downloader, @NonNull StorageManager storageManager, @NonNull Bundle bundle) {
        this.downloader = downloader;
        this.storageManager = storageManager;
        this.bundle = bundle;
    }

    /**
     * The queue is cleared on reuse, so a later call replaces, not extends, the earlier task list.
     * If the resource dir does not exist, nothing is queued or downloaded.
     */
    private void assembleDownloadTask(ProgramsInfo.ItemProgram itemProgram) {
        try {
            if (preloadResourceQueue == null) {
                preloadResourceQueue = new LinkedBlockingDeque<>(10000);
            } else {
                preloadResourceQueue.clear();
            }
            File resourceDir = HybridPathManager.require().getOfflineResourcesRootDir(itemProgram);
            if (!resourceDir.exists()) {
                return;
            }
            List<String> preloadUrls = itemProgram.getPreloadUrls();
            for (String url : preloadUrls) {
                // The cache file name is the md5 of the URL, so an existing file means that URL is
                // already cached.
                String filePath = StringUtil.getMD5(url);
                File newFile = new File(resourceDir, filePath);
                if (!newFile.exists()) {
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.updateTime = System.currentTimeMillis();
                    taskInfo.filePath = newFile.getAbsolutePath();
                    taskInfo.url = url;
                    taskInfo.parentFile = resourceDir;
                    taskInfo.fileName = filePath;
                    taskInfo.activityId = itemProgram.getName();

                    preloadResourceQueue.offer(taskInfo);
                }
            }

            if (preloadResourceQueue.isEmpty()) {
                // 资源均存在本地，不需要下载
                return;
            }
            // Example: 5 preload URLs with 2 already cached queue 3 tasks, so `savePreloadInfo`
            // runs after the third finish event.
            totalDownloadNumber = preloadResourceQueue.size();
            // 逐个发起下载
            startDownload();
        } catch (Exception ignore) {
        }
    }

    private void download(DownloadTaskInfo downloadTaskInfo) {
        downloader.startDownload(downloadTaskInfo, new DownloadCallback() {
            @Override
            public void onFail(DownloadException e) {
                // Counting happens on the work handler, while the failure report below runs on the
                // downloader's callback thread. The reason is the exception message, or its
                // `toString` when the message is empty.
                HybridWorkHandler.getHandler().post(() -> {
                    AppLogger.tag("hybridInfo").d("preload : download fail: %s", null, downloadTaskInfo.url);
                    processDownloadFinishEvent();
                });

                if (currentProgram == null) {
                    return;
                }
                String reason;
                if (TextUtils.isEmpty(e.getMessage())) {
                    reason = e.toString();
                } else {
                    reason = e.getMessage();
                }
                // The elapsed-time field is the current time minus the task's `lastModified`.
                ProgramsTask.uploadOfflineInfo("url", "0", currentProgram.getName(), (System.currentTimeMillis() - downloadTaskInfo.lastModified) + "", null, reason, currentProgram.getVersion(), "0", null, downloadTaskInfo.url);
            }

            @Override
            public void onSuccess() {
                HybridWorkHandler.getHandler().post(() -> {
                    // 记录并存储当个文件的下载成功后的结果
                    saveDownloadInfo(downloadTaskInfo);
                    processDownloadFinishEvent();
                });

                if (currentProgram == null) {
                    return;
                }
                ProgramsTask.uploadOfflineInfo("url", "1", currentProgram.getName(), (System.currentTimeMillis() - downloadTaskInfo.lastModified) + "", null, null, currentProgram.getVersion(), "0", null, downloadTaskInfo.url);
            }
        });
    }

    /**
     * Both successes and failures count as finished. The 10000 check matches the queue capacity.
     */
    private void processDownloadFinishEvent() {
        downloadedFinishNum.incrementAndGet();
        if (totalDownloadNumber == downloadedFinishNum.get() || downloadedFinishNum.get() == 10000) {
            LocalResourceManager.getInstance().savePreloadInfo();
        }
    }

    /**
     * A URL is recorded only if its file exists after the download. A later success for the same
     * URL overwrites its map entry.
     */
    private void saveDownloadInfo(DownloadTaskInfo downloadTaskInfo) {
        try {
            File preloadFile = new File(downloadTaskInfo.filePath);
            if (!preloadFile.exists()) {
                return;
            }
            successDownloadedNum.incrementAndGet();
            LocalResourceManager.getInstance().preloadUrlMap.put(downloadTaskInfo.url, new PreloadUrlInfo(downloadTaskInfo.url, downloadTaskInfo.filePath, downloadTaskInfo.activityId, System.currentTimeMillis()));

        } catch (Exception e) {
            AppLogger.tag("hybridInfo").d("preload : saveDownloadInfo error : %s", null, e.getMessage());
        }
    }

    /**
     * Tasks are not removed from the queue; every download is started back to back, and how many
     * run at once is up to the downloader.
     */
    private void startDownload() {
        for (DownloadTaskInfo downloadTaskInfo : preloadResourceQueue) {
            download(downloadTaskInfo);
        }
    }


    @Override
    public void run() {
        try {
            ProgramsInfo.ItemProgram itemProgram = bundle.getParcelable("KEY_MMKV_PROGRAM_INFO_KEY");
            currentProgram = itemProgram;
            // A null program, or a null or empty URL list, ends the run before any queue is built.
            if (itemProgram == null || itemProgram.getPreloadUrls() == null || itemProgram.getPreloadUrls().size() < 1) {
                return;
            }
            assembleDownloadTask(itemProgram);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
