package com.torveria.duapp.hybrid.download;

import com.torveria.duapp.hybrid.HybridPathManager;
import com.torveria.duapp.hybrid.request.ProgramsInfo;

import java.io.File;

/**
 * Fetches an offline program's zip (its source URL) to the program's zip folder, named by its
 * package md5, where ProgramsTask unpacks it.
 */
public class ProgramDownloader {
    private final HtmlDownloader downloader;

    public ProgramDownloader(HtmlDownloader downloader) {
        this.downloader = downloader;
    }

    public void startDownload(ProgramsInfo.ItemProgram program, DownloadCallback callback) {
        File target;
        try {
            target = new File(HybridPathManager.require().getTargetOfflineProgramZipDir(program), program.getPackageMd5());
        } catch (NullPointerException e) {
            callback.onFail(new DownloadException("hybrid paths not installed", e));
            return;
        }
        downloader.download(program.getSource(), target, callback);
    }
}
