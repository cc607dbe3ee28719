/*
 * Fetches the descriptor of one offline package, makes sure a file with the expected md5 is on
 * disk, and records it in a two-slot MMKV history. `run` calls `requestSync` with the bundle's
 * URL. On success it posts parsing and `onRequested` to `HybridWorkHandler`'s handler.
 * `onRequested` either accepts a matching local file at once or starts a download, whose success
 * is also posted back to that handler before `onDownloaded`. `onDownloaded` rotates current into
 * last under the bundle's store key, tells `LocalResourceManager` of the change, and deletes the
 * file of the package pushed out of the last slot.
 */
package com.torveria.duapp.hybrid;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.cache.model.PackageStorageModel;
import com.torveria.duapp.hybrid.download.DownloadCallback;
import com.torveria.duapp.hybrid.download.DownloadException;
import com.torveria.duapp.hybrid.download.PackageDownloader;
import com.torveria.duapp.hybrid.offline.LocalResourceManager;
import com.torveria.duapp.hybrid.request.PackageRequester;
import com.torveria.duapp.hybrid.request.PackagesInfo;
import com.torveria.duapp.hybrid.request.RequestException;
import com.torveria.duapp.hybrid.request.ResponseCallBack;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.File;
import java.util.HashMap;

import app.log2.AppLogger;

/**
 * Each run handles one package, reading its request URL, MMKV store key and version flag from the
 * bundle.
 */
final class PackagesTask implements Runnable {

    private final PackageRequester requester;
    private final PackageDownloader downloader;
    private final StorageManager storageManager;
    private final Bundle bundle;

    public PackagesTask(@NonNull PackageRequester requester, @NonNull PackageDownloader downloader, @NonNull StorageManager storageManager, @NonNull Bundle bundle) {
        this.requester = requester;
        this.downloader = downloader;
        this.storageManager = storageManager;
        this.bundle = bundle;
    }

    /**
     * The file lives in the package's offline dir and is named by its md5, so packages with equal
     * md5 in the same dir resolve to the same file. A NullPointerException during resolution is
     * reported to `WidgetCollector` and yields null, which `onRequested` treats as "skip this
     * package".
     */
    private File getItemPackageFile(PackagesInfo.ItemPackage itemPackage) {
        File requestPackageFile = null;
        try {
            File packageDir = HybridPathManager.require().getTargetOfflinePackageDir(itemPackage);
            requestPackageFile = new File(packageDir, itemPackage.getPackageMd5());
        } catch (NullPointerException e) {
            HashMap<String, String> customValueHashMap = new HashMap<>();
            customValueHashMap.put("errorType", "getItemPackageFile");
            customValueHashMap.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().report("hybridInfo", customValueHashMap);
        }
        return requestPackageFile;
    }

    /**
     * `Bundle.getBoolean` returns false for a missing key, so a bundle without `KEY_IS_NEWVERSION`
     * triggers the old-version notification.
     */
    private void notifyChangeForPackage() {
        if (bundle == null) {
            return;
        }
        if (bundle.getBoolean("KEY_IS_NEWVERSION")) {
            LocalResourceManager.getInstance().notifyChangeForNewVersionPackage();
        } else {
            LocalResourceManager.getInstance().notifyChangeForOldVersionPackage();
        }
    }

    /**
     * Nothing is stored when the bundle has no store key, even though the file is already on disk.
     */
    private void onDownloaded(PackagesInfo.ItemPackage itemPackage, String filePath) {
        String mmkvStoreKey = bundle.getString("KEY_MMKV_STOREKEY");
        if (TextUtils.isEmpty(mmkvStoreKey)) {
            return;
        }
        // The path is set before serialising, so the stored JSON carries where the file sits.
        itemPackage.filePath = filePath;

        // An absent entry reads as "", and a null parse result falls back to an empty model, so a
        // first run takes the branch below.
        String storedValue = storageManager.getMMKVConfig(mmkvStoreKey, "");
        PackageStorageModel packageStorageModel = DataGsonUtil.stringToData(storedValue, PackageStorageModel.class);
        if (packageStorageModel == null) {
            packageStorageModel = new PackageStorageModel();
        }

        if (packageStorageModel.currentPackageInfo == null) {
            // 当前离线包为空，直接将该离线包设置为当前包
            packageStorageModel.currentPackageInfo = itemPackage;
            storageManager.storeMMKVConfig(mmkvStoreKey, DataGsonUtil.dataToJsonString(packageStorageModel));
            notifyChangeForPackage();

            AppLogger.tag("hybridInfo").i("package : store mmkv config: %s", itemPackage.getDownloadUrl());
            return;
        }

        // 校验md5
        if (!TextUtils.isEmpty(packageStorageModel.currentPackageInfo.getPackageMd5())
                && !TextUtils.isEmpty(itemPackage.getPackageMd5())
                && packageStorageModel.currentPackageInfo.getPackageMd5().equalsIgnoreCase(itemPackage.getPackageMd5())) {
            // 如果Md5相同则表示不用覆盖
            AppLogger.tag("hybridInfo").i("package : lastMd5 == requestMd5 ");
            return;
        }

        // The old last slot is kept aside because it is deleted after rotation. Example: last=A,
        // current=B, new C gives last=B, current=C, and A's file is removed unless A's md5 and
        // project name both equal C's.
        PackagesInfo.ItemPackage lastPackageInfo = packageStorageModel.lastPackageInfo;

        packageStorageModel.lastPackageInfo = packageStorageModel.currentPackageInfo;
        packageStorageModel.currentPackageInfo = itemPackage;
        // The model is stored and the change announced before any file is deleted, so the stored
        // record no longer names the dropped package when its file goes.
        storageManager.storeMMKVConfig(mmkvStoreKey, DataGsonUtil.dataToJsonString(packageStorageModel));
        notifyChangeForPackage();
        // 清理旧包
        if (lastPackageInfo != null) {
            // The dropped file is deleted when its md5 or its project name differs from the new
            // package. A file shared with the new package is left on disk.
            if (!itemPackage.getPackageMd5().equals(lastPackageInfo.getPackageMd5())
                    || !itemPackage.getH5ProjectName().equals(lastPackageInfo.getH5ProjectName())) {
                FileUtil.deleteFileSafely(getItemPackageFile(lastPackageInfo));
            }
        }

    }

    /**
     * Null or invalid descriptors are dropped without logging or reporting.
     */
    private void onRequested(PackagesInfo.ItemPackage itemPackage) {
        if (itemPackage == null || !itemPackage.isValid()) {
            return;
        }
        try {
            // Packages marked online need no local copy, so neither the file nor the MMKV record
            // is touched.
            if ("online".equalsIgnoreCase(itemPackage.getStatus())) {
                AppLogger.tag("hybridInfo").i("package :  status  : online");
                return;
            }
            File requestPackageFile = getItemPackageFile(itemPackage);
            if (requestPackageFile == null) {
                return;
            }
            String requestPackageFilePath = requestPackageFile.getAbsolutePath();
            if (requestPackageFile.exists()) {
                // 如果文件存在则进行Md5校验
                String requestMd5 = FileUtil.getMD5(requestPackageFile);
                // A file whose content hash differs from the descriptor is treated as corrupted.
                // The download still starts if deleting it fails, and targets the same path.
                if (!itemPackage.getPackageMd5().equals(requestMd5)) {
                    // 触发下载并覆盖原有文件，旧文件删除失败时记录日志
                    if (!FileUtil.deleteFileSafely(requestPackageFile)) {
                        AppLogger.tag("hybridInfo").e("Failed to delete corrupted file: %s", requestPackageFile.getAbsolutePath());
                    }
                    startDownload(itemPackage, requestPackageFilePath);
                } else {
                    // A matching file is recorded straight away with no network call.
                    onDownloaded(itemPackage, requestPackageFilePath);

                    AppLogger.tag("hybridInfo").i("file md5 check successfully! : %s", requestPackageFile.getAbsolutePath());
                }

            } else {
                startDownload(itemPackage, requestPackageFilePath);
            }
        } catch (Exception e) {
            // Any exception in this step is logged and reported under `PackageConfigInfoProcess`
            // instead of escaping into the handler.
            AppLogger.tag("hybridInfo").warn("Failed to process offline package info, message: %s", e.getMessage());
            HashMap<String, String> customValueHashMap = new HashMap<>();
            customValueHashMap.put("errorType", "PackageConfigInfoProcess");
            customValueHashMap.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().report("hybridInfo", customValueHashMap);
        }
    }

    /**
     * A failed download is only logged: there is no retry and the stored model stays as it was.
     */
    private void startDownload(PackagesInfo.ItemPackage itemPackage, String requestPackageFilePath) {
        downloader.startDownload(itemPackage, new DownloadCallback() {
            @Override
            public void onFail(DownloadException e) {
                AppLogger.tag("hybridInfo").e("package : download fail: %s", itemPackage.getDownloadUrl());
            }

            @Override
            public void onSuccess() {
                // Success is posted to the work handler, so `onDownloaded` reads and writes MMKV
                // on the same handler as `onRequested`.
                HybridWorkHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.tag("hybridInfo").i("package : download succeed: %s", itemPackage.getDownloadUrl());
                        // 下载成功则存储信息到mmkv
                        onDownloaded(itemPackage, requestPackageFilePath);
                    }
                });

            }
        });

    }

    @Override
    public void run() {
        try {
            String packageRequestUrl = bundle.getString("KEY_URL");
            // Request package info with request url
            requester.requestSync(packageRequestUrl, new ResponseCallBack() {
                @Override
                public void onFail(RequestException e) {
                    AppLogger.tag("hybridInfo").e("package : Request fail : %s", e.getMessage());
                }

                @Override
                public void onSuccess(String data) {
                    // Parsing and the file check run on the work handler, not on the requester's
                    // callback thread.
                    HybridWorkHandler.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            AppLogger.tag("hybridInfo").i("package : Request Data : %s", data);
                            // 解析后存储并尝试下载
                            PackagesInfo.ItemPackage itemPackage = DataGsonUtil.stringToData(data, PackagesInfo.ItemPackage.class);
                            onRequested(itemPackage);
                            // 拉取成功则更新上次拉取时间戳
                            HybridWorkHandler.lastPackagesRequestTime.set(System.currentTimeMillis());
                        }
                    });

                }
            });
        } catch (Exception e) {
            AppLogger.tag("hybridInfo").warn("Failed to request offline package info, message: %s", e.getMessage());
            HashMap<String, String> customValueHashMap = new HashMap<>();
            customValueHashMap.put("errorType", "PackageConfigRequest");
            customValueHashMap.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().report("hybridInfo", customValueHashMap);
        }
    }
}
