/*
 * Removes old downloaded resources at most once per clean interval. The last clean time is stored
 * in config; each downloaded task unused for longer than the survival time is deleted from disk
 * and the database, but only when the newest stored resource info has a lastModified value that
 * differs from the task's. If that info is missing or its lastModified is 0, nothing is deleted.
 */
package com.torveria.duapp.hybrid;

import android.util.Log;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.db.DownloadTaskInfo;
import com.torveria.duapp.hybrid.request.ResourcesInfo;
import com.torveria.duapp.hybrid.request.ResourcesRequestConfig;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import logging.Logger2;

public class ResourcesCleanTask implements Runnable {

    private StorageManager storageManager;
    private ResourcesRequestConfig config;

    public ResourcesCleanTask(StorageManager storageManager, ResourcesRequestConfig config) {
        this.config = config;
        this.storageManager = storageManager;
    }

    @Override
    public void run() {
        Logger2.tag("hybridInfo").i("resource : clean start...");
        // A stored value of 0 means no clean has run yet, so the elapsed time is large and the
        // clean goes ahead.
        long lastCleanTimeStamp = storageManager.getMMKVConfig("KEY_BUSINESS_CLEAN_TIMESTAMP", 0L);
        long cleanInterval = System.currentTimeMillis() - lastCleanTimeStamp;
        // A config value of 0 means 24 hours (86,400,000 ms); for example, a clean 10 hours ago
        // (36,000,000 ms) makes this run return.
        long configInterval = config.resourceCleanInterval() == 0 ? 24 * 60 * 60 * 1000 : config.resourceCleanInterval();
        if (cleanInterval < configInterval) {
            Logger2.tag("hybridInfo").log("resource : cleanInterval < configInterval(%s)", configInterval);
            return;
        }
        List<DownloadTaskInfo> downloadedTaskList = storageManager.getDownloadedTaskList();
        // The latest lastModified value marks the resource version still in use; tasks that share
        // it are kept however old they are.
        ResourcesInfo lastResourcesInfo = DataGsonUtil.stringToData(storageManager.getMMKVConfig("KEY_RECENT_BUSINESS_RESOURCE", ""), ResourcesInfo.class);
        long lastModified = -1L;
        if (null != lastResourcesInfo && lastResourcesInfo.lastModified != 0L) {
            lastModified = lastResourcesInfo.lastModified;
        }
        // 2周
        long cacheSurvivalTime = config.resourceSurvivalTime() == 0 ? 14 * 24 * 60 * 60 * 1000 : config.resourceSurvivalTime();
        // The default survival time is 14 days, 1,209,600,000 ms, which still fits in an int.
        long now = System.currentTimeMillis();
        // A null list returns before the timestamp is saved, so the next run checks again.
        if (null == downloadedTaskList) return;
        try {
            for (DownloadTaskInfo item : downloadedTaskList) {
                if ((now - item.usageTimeStamp) > cacheSurvivalTime) {
                    // 找到过期数据
                    if (lastModified != -1 && lastModified != item.lastModified) {
                        // 过期数据并且版本与最新请求的版本不一致
                        Logger2.tag("hybridInfo").log("delete file : %s", item.resourceMd5);
                        // The file and its database row are removed together so the list does not
                        // keep entries for deleted files.
                        File fileByPath = new File(item.filePath);
                        FileUtil.deleteFileSafely(fileByPath);
                        storageManager.deleteDBResourceInfo(item);
                    }
                }
            }
            // The clean time is saved only when the loop finishes; an exception skips this, so the
            // next run tries again without waiting for the interval.
            storageManager.storeMMKVConfig("KEY_BUSINESS_CLEAN_TIMESTAMP", now);
        } catch (Exception e) {
            Logger2.tag("hybridInfo").log("deleteFile error : %s", e.getMessage());
            HashMap<String, String> params = new HashMap<>();
            params.put("errorType", "cleanTask");
            params.put("exception", Log.getStackTraceString(e));
            WidgetCollector.getInstance().collect("hybridInfo", params);
        }
    }
}
