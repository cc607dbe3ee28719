package com.torveria.duapp.hybrid.cache;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.hybrid.db.DownloadTaskInfo;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import web.config.ConfigCenterReader;

/**
 * What the offline package keeps: its switches from the config center's "hybrid" module, and its
 * records (program, package and resource lists as JSON) in the shared multi-process MMKV.
 */
public class StorageManager {
    public static final String REMOTE_CONFIG_MODULE = "hybrid";
    private static final String DOWNLOADED_TASKS_KEY = "hybrid_downloaded_resources";

    public <T> T getRemoteConfig(String key, Class<T> type, T defaultValue) {
        return ConfigCenterReader.readValue(REMOTE_CONFIG_MODULE, key, type, defaultValue);
    }

    public String getMMKVConfig(String key, String defaultValue) {
        return mmkv().getString(key, defaultValue);
    }

    public void storeMMKVConfig(String key, String value) {
        mmkv().putString(key, value);
    }

    public void removeMMKVKey(String key) {
        mmkv().removeValueForKey(key);
    }

    public long getMMKVConfig(String key, long defaultValue) {
        return mmkv().getLong(key, defaultValue);
    }

    public void storeMMKVConfig(String key, long value) {
        mmkv().putLong(key, value);
    }

    /** How often a failed download or unzip is retried ("retryNums" of the "hybrid" module). */
    public int getRetryNums(int defaultValue) {
        Integer value = getRemoteConfig("retryNums", Integer.class, defaultValue);
        return value == null ? defaultValue : value;
    }

    /** The resource downloads kept on record (JSON list in MMKV), oldest first; empty when none. */
    public List<DownloadTaskInfo> getDownloadedTaskList() {
        List<DownloadTaskInfo> list = GsonHelper.fromJson(getMMKVConfig(DOWNLOADED_TASKS_KEY, ""),
                new TypeToken<ArrayList<DownloadTaskInfo>>() {
                }.getType(), "StorageManager");
        return list == null ? new ArrayList<>() : list;
    }

    /** Drops the record of a resource whose file was cleaned (matched by its file path). */
    public synchronized void deleteDBResourceInfo(DownloadTaskInfo info) {
        List<DownloadTaskInfo> list = getDownloadedTaskList();
        Iterator<DownloadTaskInfo> it = list.iterator();
        while (it.hasNext()) {
            DownloadTaskInfo item = it.next();
            if (item.filePath != null && item.filePath.equals(info.filePath)) {
                it.remove();
            }
        }
        storeMMKVConfig(DOWNLOADED_TASKS_KEY, DataGsonUtil.dataToJsonString(list));
    }

    private static MMKV mmkv() {
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }
}
