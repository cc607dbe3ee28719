package com.torveria.duapp.hybrid.download;

import com.torveria.duapp.hybrid.db.DownloadTaskInfo;

import java.io.File;

/**
 * Fetches one resource a program asked to preload to the file its task names, stamping the task
 * with the time the download started.
 */
public class ResourceDownloader {
    private final HtmlDownloader downloader;

    public ResourceDownloader(HtmlDownloader downloader) {
        this.downloader = downloader;
    }

    public void startDownload(DownloadTaskInfo taskInfo, DownloadCallback callback) {
        taskInfo.lastModified = System.currentTimeMillis();
        downloader.download(taskInfo.url, new File(taskInfo.filePath), callback);
    }
}
