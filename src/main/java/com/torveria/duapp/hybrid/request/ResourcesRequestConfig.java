package com.torveria.duapp.hybrid.request;

import com.torveria.duapp.hybrid.cache.StorageManager;

/**
 * How the offline engine fetches and keeps resources: the download timeout and parallelism, how
 * often downloaded resources are cleaned and how long an unused one survives (0 means the
 * callers' defaults: a day and 14 days). Read from the config center's "hybrid" module.
 */
public class ResourcesRequestConfig {
    public long cleanInterval;
    public long survivalTime;
    public long timeout;
    public int concurrent = 2;

    public static ResourcesRequestConfig fromRemote(StorageManager storageManager) {
        ResourcesRequestConfig config = new ResourcesRequestConfig();
        config.cleanInterval = storageManager.getRemoteConfig("resourceCleanInterval", Long.class, 0L);
        config.survivalTime = storageManager.getRemoteConfig("resourceSurvivalTime", Long.class, 0L);
        config.timeout = storageManager.getRemoteConfig("downloadTimeout", Long.class, 0L);
        config.concurrent = storageManager.getRemoteConfig("concurrentDownload", Integer.class, 2);
        return config;
    }

    public long resourceCleanInterval() {
        return cleanInterval;
    }

    public long resourceSurvivalTime() {
        return survivalTime;
    }

    public long downloadTimeout() {
        return timeout;
    }

    public int concurrentDownloads() {
        return concurrent;
    }
}
