package com.torveria.duapp.hybrid.download;

import com.torveria.duapp.hybrid.HybridPathManager;
import com.torveria.duapp.hybrid.request.PackagesInfo;

import java.io.File;

/**
 * Fetches an offline package (its download URL) to the package folder of its project, named by
 * its md5, where PackagesTask records it.
 */
public class PackageDownloader {
    private final HtmlDownloader downloader;

    public PackageDownloader(HtmlDownloader downloader) {
        this.downloader = downloader;
    }

    public void startDownload(PackagesInfo.ItemPackage itemPackage, DownloadCallback callback) {
        File target;
        try {
            target = new File(HybridPathManager.require().getTargetOfflinePackageDir(itemPackage), itemPackage.getPackageMd5());
        } catch (NullPointerException e) {
            callback.onFail(new DownloadException("hybrid paths not installed", e));
            return;
        }
        downloader.download(itemPackage.getDownloadUrl(), target, callback);
    }
}
