/*
 * Brings one offline web package up to date: it reads the requested program from the bundle, skips
 * it if the same name and version is already being handled, then compares it with the record
 * stored under its program key. If that version is already recorded nothing happens; if a matching
 * zip is already on disk it is unzipped straight away; otherwise the zip is downloaded. On success
 * the zip is unzipped into a folder named by the package MD5, the record shifts current to last,
 * and the oldest version's files are removed. Download and unzip failures retry with a delay until
 * a remote limit, sharing one counter and reporting each outcome.
 */
package com.torveria.duapp.hybrid;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.cache.model.ProgramStorageModel;
import com.torveria.duapp.hybrid.download.DownloadCallback;
import com.torveria.duapp.hybrid.download.DownloadException;
import com.torveria.duapp.hybrid.download.NetHelper;
import com.torveria.duapp.hybrid.download.ProgramDownloader;
import com.torveria.duapp.hybrid.download.ResourceDownloader;
import com.torveria.duapp.hybrid.offline.LocalResourceManager;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.update.Foreground;
import com.torveria.duapp.hybrid.upload.UploadModel;
import com.torveria.duapp.hybrid.upload.UploadZipFileManager;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.hybrid.utils.GrayHelper;
import com.torveria.duapp.hybrid.utils.ZipUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger2;

public class ProgramsTask implements Runnable {

    private static final String TAG = "ProgramsTask";
    /**
     * Shared by every instance: holds "name_version" keys of programs being handled so that a
     * second task for the same package returns early. Keys are removed only by taskFail, so after
     * a success the same name and version is not picked up again by this class while the process
     * lives.
     */
    private static final CopyOnWriteArrayList<String> processingTasks = new CopyOnWriteArrayList<>();

    /**
     * Retry counter for this task; download failures and unzip failures both add to it and both
     * compare it with the same remote limit.
     */
    private final AtomicInteger atomicI = new AtomicInteger(0);

    private final UploadZipFileManager uploadZipFileManager;
    private final StorageManager storageManager;
    private final ProgramDownloader downloader;
    private final ResourceDownloader prelaodUrDdownloader;

    private final Bundle bundle;

    /**
     * Network snapshot taken at the last download failure, with the error message attached, so the
     * retry event can report the conditions under which it failed.
     */
    private NetHelper.NetInfo lastNetInfo;
    private final boolean UPLOAD_ERROE_FILE = false;

    public ProgramsTask(@NonNull ProgramDownloader downloader, @NonNull ResourceDownloader prelaodUrDdownloader,
                        @NonNull StorageManager storageManager,
                        @NonNull UploadZipFileManager uploadZipFileManager,
                        @NonNull Bundle bundle) {
        this.downloader = downloader;
        this.prelaodUrDdownloader = prelaodUrDdownloader;
        this.storageManager = storageManager;
        this.uploadZipFileManager = uploadZipFileManager;
        this.bundle = bundle;
    }


    /**
     * Decides between skipping, reusing a zip on disk, and downloading; isRetry is true only when
     * called from retryDownload, which forces onDownloaded to unzip again even if the stored
     * record looks current.
     */
    private void onRequested(final ProgramsInfo.ItemProgram currentProgram, boolean isRetry) {
        if (null == currentProgram || !currentProgram.isValid()) {
            return;
        }
        // Only programs whose available flag is exactly 1 are processed; any other value ends the
        // request silently.
        if (1 != currentProgram.getAvailable()) {
            return;
        }
        try {
            String programItemKey = LocalResourceManager.getProgramItemKey(currentProgram.getName());
            ProgramStorageModel programStorageModel = DataGsonUtil.stringToData(storageManager.getMMKVConfig(programItemKey, ""), ProgramStorageModel.class);
            // A stored record with the same version string means this version was already unzipped
            // and saved, so there is nothing to do.
            if (null != programStorageModel && null != programStorageModel.currentProgram) {
                // 判断是否已经下载
                if (programStorageModel.currentProgram.getVersion().equals(currentProgram.getVersion())) {
                    return;
                }
            }
            // Zip paths are named by package MD5, so different package contents never share a zip
            // path.
            File itemPackageFile = getItemProgramZipFile(currentProgram);
            File lastItemPackageFile = null;
            if (null != programStorageModel) {
                // This is the zip path of the version already recorded, which can differ from the
                // new zip path whenever the MD5 changed.
                lastItemPackageFile = getItemProgramZipFile(programStorageModel.currentProgram);
            }
            if (null == itemPackageFile) {
                return;
            }

            // Marks the program as pending; notifyProgramDownloadEnd ends it.
            HtmlCacheEnhancer.getInstance().addPendingProgram(currentProgram.getName());
            String filePath = itemPackageFile.getAbsolutePath();
            if (null != lastItemPackageFile && lastItemPackageFile.exists()) {
                // The MD5 of the old zip on disk is checked against the new package MD5; a match
                // means that zip already holds the requested contents and can be reused without a
                // network request.
                String currentFileMd5 = FileUtil.getMD5(lastItemPackageFile);
                if (!currentProgram.getPackageMd5().equals(currentFileMd5)) { // 文件有所变更
                    // 移除已存储的过期数据
                    clearOlderProgram(programStorageModel);
                    // 重新下载最新业务包
                    startDownload(currentProgram, filePath, "1", currentFileMd5, isRetry);
                } else {
                    // Reported as status "1" with pkg_exists "1" and cost_time 0, so reuse of an
                    // existing zip shows up in the same download statistic as a real download.
                    try {
                        HashMap<String, String> logMap = new HashMap<>();
                        logMap.put("status", "1");
                        logMap.put("pkg_name", currentProgram.getName());
                        logMap.put("pkg_version", currentProgram.getVersion());
                        logMap.put("retryNum", "" + atomicI.get());
                        logMap.put("retry_count", "" + atomicI.get());
                        logMap.put("cost_time", "" + 0);
                        logMap.put("is_update", "0");
                        logMap.put("pkg_exists", "1");
                        BM.SectionLogger reporter = BM.app();
                        reporter.category.set("h5");
                        reporter.logMap("offline_pkg_download", logMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // uploadOfflineInfo is not called on this path, so the pending mark set above
                    // must be ended here directly.
                    HtmlCacheEnhancer.getInstance().notifyProgramDownloadEnd(currentProgram.getName());
                    // 文件已存在，并且完整。做解压操作
                    onDownloaded(currentProgram, filePath, currentFileMd5, isRetry);
                    Logger2.tag("hybridInfo").e("file md5 check successfully! : %s", itemPackageFile.getAbsolutePath());
                }
            } else {
                /** 文件不存在的话，则重新下载 */
                startDownload(currentProgram, filePath, "0", null, isRetry);
            }
        } catch (Exception e) {
            // Any failure while reading the stored record or handling files is logged and
            // collected, and the method returns without retrying.
            Logger2.tag("hybridInfo").log("Failed to process offline program info, message: %s", e.getMessage());
            HashMap<String, String> params = new HashMap<>();
            params.put("errorType", "ProgramConfigInfoProcess");
            params.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().collect("hybridInfo", params);
            e.printStackTrace();
        }
    }

    /**
     * 删除老的业务包
     */
    private void clearOlderProgram(ProgramStorageModel programStorageModel) {
        if (null == programStorageModel) return;

        ProgramsInfo.ItemProgram currentProgram = programStorageModel.currentProgram;
        if (null == currentProgram) return;

        // The zip of the recorded current version is deleted because a new download is about to
        // replace it.
        File itemPackageFile = getItemProgramZipFile(currentProgram);
        if (itemPackageFile != null && !FileUtil.deleteFileSafely(itemPackageFile)) {
            Logger2.tag("hybridInfo").e("Failed to delete corrupted file: %s", itemPackageFile.getAbsolutePath());
        }

        ProgramsInfo.ItemProgram lastProgram = programStorageModel.lastProgram;
        if (null == lastProgram) return;

        // Unzipped folders are named by MD5, so the last version's folder is deleted only when its
        // MD5 differs from the current one's, or when the current MD5 is empty; equal MD5s would
        // point at the same folder that is still in use.
        if (TextUtils.isEmpty(currentProgram.getPackageMd5()) || !currentProgram.getPackageMd5().equalsIgnoreCase(lastProgram.getPackageMd5())) {
            File itemPackageFile2 = getItemProgramFile(lastProgram);
            if (null == itemPackageFile2) return;
            FileUtil.delete(itemPackageFile2);
        }
    }

    /**
     * 下载重试第N次
     */
    private void collectRetryEvent(ProgramsInfo.ItemProgram program) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkg_name", program.getName());
        params.put("pkg_version", program.getVersion());
        // The count is read before onFail increments it, so the first retry reports 1: the counter
        // goes from 0 to 1 in onFail before the delayed retry runs.
        params.put("retry_count", String.valueOf(atomicI.get()));
        // 是否在前台
        params.put("foreground", Foreground.get().isForeground() ? "1" : "0");
        if (this.lastNetInfo != null) {
            // 网络异常时状态
            params.put("err_msg", this.lastNetInfo.errMsg);
            // 是否连接上网络
            params.put("network_available", this.lastNetInfo.available ? "1" : "0");
            // 网络是否可用
            params.put("network_status", String.valueOf(this.lastNetInfo.state));
            // 网络信号
            params.put("network_signal_strength", String.valueOf(this.lastNetInfo.signalStrength));
            // 网络带宽
            params.put("network_bandwidth", String.valueOf(this.lastNetInfo.downloadBandwidth));
        }
        BM.SectionLogger reporter = BM.app();
        reporter.category.set("h5");
        reporter.logMap("offline_pkg_download_retry", params);
    }

    private void retryDownload() {
        // Delay before retrying, read from remote config with a default of 5000 ms.
        int remoteDelay = storageManager.getRemoteConfig("retryDelay", int.class, 5 * 1000);
        HybridWorkHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The program is read again from the bundle instead of being captured, and
                // onRequested runs the full checks again, so a retry whose version was stored in
                // the meantime stops early.
                ProgramsInfo.ItemProgram currentProgram = bundle.getParcelable("KEY_MMKV_PROGRAM_INFO_KEY");
                onRequested(currentProgram, true);
                HybridWorkHandler.lastPackagesRequestTime.set(System.currentTimeMillis());
            }
        }, remoteDelay);
    }


    /**
     * 下载
     *
     * @param currentProgram
     * @param filePath
     * @param contentLength
     * @param isRetry
     */
    private void startDownload(final ProgramsInfo.ItemProgram currentProgram, final String filePath,
                               final String contentLength, final String zMd5, final boolean isRetry) {
        // 只有打开了网络检测开关，并且当前网络不可用时，添加到监听列表排队下载
        if (NetHelper.getInstance().canNetworkListen()
                && GrayHelper.isNetworkCheckEnable(storageManager)
                && !NetHelper.getInstance().isNetworkAvailable()) {
            // Used only when network listening is possible, the gray network check is on and the
            // network is down: the request is queued with NetHelper and reposted onto the work
            // handler later, and no retry is counted for it.
            NetHelper.getInstance().addTask(() -> HybridWorkHandler.getHandler().post(() -> ProgramsTask.this.onRequested(currentProgram, isRetry)));
            return;
        }

        // 记录重新下载事件
        if (isRetry) {
            collectRetryEvent(currentProgram);
        }

        // Start time for the cost_time value reported on both final success and final failure.
        final long startTime = System.currentTimeMillis();
        downloader.startDownload(currentProgram, new DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            // Status "1" report; the contentLength argument ("1" when an old
                            // mismatched zip existed, "0" when none) is passed in the is_update
                            // slot. This call also ends the pending mark for the program.
                            uploadOfflineInfo("zip", "1",
                                    currentProgram.getName(),
                                    (System.currentTimeMillis() - startTime) + "",
                                    null,
                                    null,
                                    currentProgram.getVersion(),
                                    atomicI.get() + "",
                                    contentLength,
                                    currentProgram.getSource());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Unzipping and saving the record are posted to the hybrid work handler
                        // instead of running in the download callback.
                        HybridWorkHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Logger2.tag("hybridInfo").e("program : download succeed: %s", currentProgram.getSource() + "\nfilePath = " + filePath);
                                onDownloaded(currentProgram, filePath, zMd5, isRetry);
                            }
                        });
                    }

                    @Override
                    public void onFail(DownloadException downloadException) {
                        try {
                            // With the default limit of 3, failures at counts 0, 1 and 2 schedule
                            // a retry and the failure at count 3 is final, so up to four download
                            // attempts are made.
                            if (atomicI.get() < storageManager.getRetryNums(3)) {
                                // The snapshot is kept on the instance so collectRetryEvent can
                                // report it when the delayed retry starts.
                                lastNetInfo = NetHelper.getInstance().getNetInfo();
                                lastNetInfo.errMsg = downloadException.getMessage();
                                retryDownload();
                                atomicI.incrementAndGet();
                            } else {
                                // Final failure is reported as status "0", or as "4" when the
                                // message contains "Timeout", with network details added by
                                // uploadOfflineInfo.
                                uploadOfflineInfo("zip", "0",
                                        currentProgram.getName(),
                                        (System.currentTimeMillis() - startTime) + "",
                                        null,
                                        downloadException.getMessage(),
                                        currentProgram.getVersion(),
                                        atomicI.get() + "",
                                        contentLength,
                                        currentProgram.getSource());

                                // Removing the processing key lets a later run request this same
                                // name and version again.
                                taskFail(currentProgram);
                                Logger2.tag("hybridInfo").e("package : download fail: %s", currentProgram.getSource());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        );
    }

    private boolean taskFail(final ProgramsInfo.ItemProgram currentProgram) {
        // Must build the key exactly as addTaskProcessing does, or the entry would never be
        // removed.
        String keyTask = currentProgram.getName() + "_" + currentProgram.getVersion();
        return processingTasks.remove(keyTask);
    }

    /**
     * Returns true only if the zip was extracted; on failure it handles the retry itself, so
     * callers just stop.
     */
    private boolean unzipFile(String zipPathFileName, String unzipPath, ProgramsInfo.ItemProgram currentProgram, String filePath) {
        try {
            ZipUtils.unzipFile(zipPathFileName, unzipPath);
            Logger2.tag("hybridInfo").e("program : unzip succeed: %s", unzipPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String programItemKey = LocalResourceManager.getProgramItemKey(currentProgram.getName());
                // The stored record is dropped so that the retried onRequested does not find a
                // matching version and skip the download.
                storageManager.removeMMKVKey(programItemKey);
                File file = FileUtil.getFileByPath(zipPathFileName);
                // The bad zip is deleted in both branches so the next attempt cannot reuse it
                // through the MD5 check in onRequested.
                if (atomicI.get() < storageManager.getRetryNums(3)) {
                    atomicI.incrementAndGet();
                    FileUtil.delete(file);
                    retryDownload();
                } else {
                    sendErrorLog(zipPathFileName, currentProgram, filePath, e);
                    FileUtil.delete(file);
                    taskFail(currentProgram);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Logger2.tag("hybridInfo").e("program : unzip error: %s", unzipPath);
        }
        return false;
    }

    public static void uploadOfflineInfo(String type, String status, String pkgName, String costTime, String pkgSize,
                                         String errMsg, String pkgVersion, String retryCount, String isUpdate,
                                         String zipUrl) {
        HashMap<String, String> params = new HashMap<>();
        // A failure whose message contains "Timeout" is reported as status "4"; for example status
        // "0" with "Read Timeout" becomes "4", and because the check below then fails, no network
        // details are added.
        if ("0".equals(status) && !TextUtils.isEmpty(errMsg) && errMsg.contains("Timeout")) {
            status = "4";
        }
        params.put("status", status);
        params.put("pkg_name", pkgName);
        params.put("retry_count", retryCount);
        params.put("pkg_version", pkgVersion);
        params.put("pkg_size", pkgSize);
        params.put("cost_time", costTime);
        params.put("is_update", isUpdate);
        params.put("err_msg", errMsg);
        params.put("type", type);
        params.put("zipUrl", zipUrl);
        // Network and foreground details are attached only to plain failures with status "0".
        if ("0".equals(status)) {
            NetHelper.NetInfo netInfo = NetHelper.getInstance().getNetInfo();
            params.put("network_available", netInfo.available ? "1" : "0");
            params.put("network_status", String.valueOf(netInfo.state));
            params.put("network_signal_strength", String.valueOf(netInfo.signalStrength));
            params.put("network_bandwidth", String.valueOf(netInfo.downloadBandwidth));
            params.put("foreground", Foreground.get().isForeground() ? "1" : "0");
        }
        BM.SectionLogger reporter = BM.app();
        reporter.category.set("h5");
        reporter.logMap("offline_pkg_download", params);
        // Each report ends the pending mark for the package, on success and on final failure
        // alike.
        HtmlCacheEnhancer.getInstance().notifyProgramDownloadEnd(pkgName);
    }

    /**
     * 下载完成
     *
     * @param currentProgram
     * @param tempFilePath
     * @param tempZipFileMd5
     * @param isRetry
     */
    private void onDownloaded(final ProgramsInfo.ItemProgram currentProgram, String tempFilePath, final String tempZipFileMd5, boolean isRetry) {
        // Unzips the downloaded or reused zip and saves it as the current program; tempZipFileMd5
        // is passed on to unzipFile only for error reporting.
        String programItemKey = LocalResourceManager.getProgramItemKey(currentProgram.getName());
        ProgramStorageModel programStorageModel = DataGsonUtil.stringToData(storageManager.getMMKVConfig(programItemKey, ""),
                ProgramStorageModel.class);
        if (null == programStorageModel) {
            programStorageModel = new ProgramStorageModel();
        }
        // No version recorded yet: extract into the MD5-named folder and save the record with an
        // empty last slot.
        if (null == programStorageModel.currentProgram) {
            // 解压到缓存文件（根据版本区分）
            File itemPackageFile = getItemProgramFile(currentProgram);
            if (null == itemPackageFile) return;
            if (!unzipFile(tempFilePath, itemPackageFile.getAbsolutePath(), currentProgram, tempZipFileMd5)) {
                return;
            }
            // 设置文件路径
            currentProgram.filePath = itemPackageFile.getAbsolutePath();
            programStorageModel.currentProgram = currentProgram;
            // 存储配置信息
            storageManager.storeMMKVConfig(programItemKey, DataGsonUtil.dataToJsonString(programStorageModel));
            notifyChangeForProgram();
            Logger2.tag("hybridInfo").e("program : store mmkv config: %s", currentProgram.getSource());
        } else {
            // Another unzip is needed when the version differs, the stored MD5 is empty or
            // different (compared ignoring case), or this is a retry after a failed unzip.
            if (!programStorageModel.currentProgram.getVersion().equals(currentProgram.getVersion())
                    || TextUtils.isEmpty(programStorageModel.currentProgram.getPackageMd5())
                    || !programStorageModel.currentProgram.getPackageMd5().equalsIgnoreCase(currentProgram.getPackageMd5())
                    || isRetry) {
                // 解压到缓存文件（根据版本区分）
                File itemPackageFile = getItemProgramFile(currentProgram);
                if (null == itemPackageFile) return;
                if (!unzipFile(tempFilePath, itemPackageFile.getAbsolutePath(), currentProgram, tempZipFileMd5)) {
                    return;
                }
                // 设置文件路径
                currentProgram.filePath = itemPackageFile.getAbsolutePath();

                // 历史版本
                ProgramsInfo.ItemProgram lastProgram = programStorageModel.lastProgram;

                // 重置
                programStorageModel.lastProgram = programStorageModel.currentProgram;
                // The record keeps two versions: the previous current becomes last, and the former
                // last is dropped from the record here.
                programStorageModel.currentProgram = currentProgram;

                // 存储配置信息
                storageManager.storeMMKVConfig(programItemKey, DataGsonUtil.dataToJsonString(programStorageModel));
                notifyChangeForProgram();
                // The dropped version's zip and folder are deleted unless its MD5 equals the new
                // one, since equal MD5s share the same paths.
                if (null != lastProgram) {
                    if (!currentProgram.getPackageMd5().equals(lastProgram.getPackageMd5())) {
                        FileUtil.delete(getItemProgramZipFile(lastProgram));
                        FileUtil.delete(getItemProgramFile(lastProgram));
                    }
                }
            } else {
                Logger2.tag("hybridInfo").e("program : last == request ");
            }
        }
    }

    private void notifyChangeForProgram() {
        // The bundle is always set by the constructor, so this check does not stop the notice in
        // practice.
        if (null == bundle) return;
        LocalResourceManager.getInstance().notifyChangeForProgram();
    }

    private File getItemProgramFile(ProgramsInfo.ItemProgram program) {
        File itemsDir = null;
        try {
            // Unzip folder for a program: the offline program folder with the package MD5 as the
            // child name. A NullPointerException is collected and null is returned, which every
            // caller here checks.
            itemsDir = new File(HybridPathManager.require().getTargetOfflineProgramDir(program), program.getPackageMd5());
        } catch (NullPointerException e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("errorType", "getItemPackageFile");
            params.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().collect("hybridInfo", params);
        }
        return itemsDir;
    }

    private File getItemProgramZipFile(ProgramsInfo.ItemProgram program) {
        File itemsDir = null;
        try {
            // Same scheme for the zip file under the zip folder; the null return is checked by
            // onRequested and passed to FileUtil.delete elsewhere.
            itemsDir = new File(HybridPathManager.require().getTargetOfflineProgramZipDir(program), program.getPackageMd5());
        } catch (NullPointerException e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("errorType", "getItemPackageFile");
            params.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().collect("hybridInfo", params);
        }
        return itemsDir;
    }

    private void sendErrorLog(String zipPathFileName,
                              ProgramsInfo.ItemProgram currentProgram,
                              String filePath, Exception currentProgramFile) {
        // The zip size is reported as 0 if the file is missing or is not a regular file.
        File file = FileUtil.getFileByPath(zipPathFileName);
        long fileSize = 0L;
        if (null != file && file.exists() && file.isFile()) {
            fileSize = file.length();
        }
        // Status "3" marks a final unzip failure; cost time and is_update are left null.
        ProgramsTask.uploadOfflineInfo("zip", "3",
                currentProgram.getName(),
                null,
                fileSize + "",
                currentProgramFile.getMessage(),
                currentProgram.getVersion(),
                atomicI.get() + "",
                null,
                currentProgram.getSource());
    }

    private void uploadZipFile(String zipPathFileName, ProgramsInfo.ItemProgram currentProgram, String currentFileMd5) {
        File file = FileUtil.getFileByPath(zipPathFileName);
        if (null == file || !file.exists() || !file.isFile()) {
            return;
        }
        String zipFileMd5 = TextUtils.isEmpty(currentFileMd5) ? FileUtil.getMD5(file) : currentFileMd5;
        if (!currentProgram.getPackageMd5().equals(zipFileMd5)) {
            // 额外上传需要检查的文件
            UploadModel uploadModel = new UploadModel();
            uploadModel.file = zipPathFileName;
            // 上传文件规范，上传路径样式为 Android/Logs/leaks/web/文件名
            uploadModel.dir = "Android/Logs/leaks/web/" + file.getName();
            uploadZipFileManager.setUploadInfo(uploadModel);
            uploadZipFileManager.uploadErrorFile();
        }
    }

    private boolean addTaskProcessing(final ProgramsInfo.ItemProgram currentProgram) {
        if (currentProgram == null) {
            return false;
        }
        // The name plus version key allows a newer version of the same program to be handled even
        // while an older one is still recorded.
        String keyTask = currentProgram.getName() + "_" + currentProgram.getVersion();
        if (processingTasks.contains(keyTask)) {
            return false;
        } else {
            processingTasks.add(keyTask);
        }
        return true;
    }

    @Override
    public void run() {
        try {
            // Returns early when the program is null or its key is already present.
            ProgramsInfo.ItemProgram currentProgram = bundle.getParcelable("KEY_MMKV_PROGRAM_INFO_KEY");
            if (!addTaskProcessing(currentProgram)) {
                // 正在下载中跳过
                return;
            }

            onRequested(currentProgram, false);
            // The request time is recorded after onRequested returns, even though the download
            // itself may still be running.
            HybridWorkHandler.lastPackagesRequestTime.set(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
