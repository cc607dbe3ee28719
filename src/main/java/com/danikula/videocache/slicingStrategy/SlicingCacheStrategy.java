/*
 * Creates slice-caching proxies and holds the slicing limits and saved progress for one cache.
 * createHttpProxyCache clamps both size limits. It then builds a SlicingFileCache that refers back
 * to this strategy and wraps it in an HttpSliceProxyCache. getInitSpData opens the
 * SharedPreferences that the restore methods write to; while pre is null, those methods save
 * nothing. getInitSpData also turns the saved path, completion path and length into 101 progress
 * entries for 0 to 100.
 */
package com.danikula.videocache.slicingStrategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.danikula.videocache.CacheStrategy;
import com.danikula.videocache.Config;
import com.danikula.videocache.ProxyCache;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.bean.ProgressBean;
import com.danikula.videocache.interfacers.Source;

import listeners.AgreementDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分片缓存策略
 */

public class SlicingCacheStrategy extends CacheStrategy {

    private long minSingleFileSize = 5 * 1024 * 1024;

    private long minFileCacheSize = 5 * 1024 * 1024;

    private SharedPreferences pre;

    /**
     * Set by restoreFileLength and overwritten by the stored value when getInitSpData runs.
     */
    private long fileLength;

    public SlicingCacheStrategy() {

    }

    @Override
    public ProxyCache createHttpProxyCache(Source source, Config config, AgreementDialogListener agreementDialogListener, String url) throws ProxyCacheException {
        // Values from 0 to 5 MB are kept, and a negative or larger value resets to 5 MB: 8 MB
        // becomes 5 MB, while 1 MB stays.
        if (minFileCacheSize < 0 || minFileCacheSize > 5 * 1024 * 1024) {
            minFileCacheSize = 5 * 1024 * 1024;
        }
        // Only a floor: 3 MB becomes 5 MB, while 10 MB stays.
        if (minSingleFileSize < 5 * 1024 * 1024) {
            minSingleFileSize = 5 * 1024 * 1024;
        }
        SlicingFileCache cache = new SlicingFileCache(generateCacheFile(config,url), config.diskUsage, this);
        cache.setCacheVideoUrl(Config.generateCacheName(url));
        ProxyCache httpProxyCache = new HttpSliceProxyCache(source, cache);
        httpProxyCache.registerCacheListener(agreementDialogListener);
        return httpProxyCache;
    }


    /**
     * Write-once: the path is stored only if none is saved yet, so later paths never replace the
     * first; an empty path is ignored.
     */
    public void restoreCompleteFilePath(String filePath) {
        if (pre != null && !TextUtils.isEmpty(filePath)) {
            String cache_complete_file_path = pre.getString("cache_complete_file_path", "");
            if (TextUtils.isEmpty(cache_complete_file_path)) {
                SharedPreferences.Editor edit = pre.edit();
                edit.putString("cache_complete_file_path", filePath);
                edit.apply();
            }
        }
    }


    public void restoreFilePath(String filePath) {
        if (pre != null && !TextUtils.isEmpty(filePath)) {
            String cache_file_path = pre.getString("cache_file_path", "");
            if (TextUtils.isEmpty(cache_file_path)) {
                SharedPreferences.Editor edit = pre.edit();
                edit.putString("cache_file_path", filePath);
                edit.apply();
            }
        }
    }

    /**
     * The field is always updated, but the stored length is written only while the saved value is
     * 0.
     */
    public void restoreFileLength(long fileLength) {
        this.fileLength = fileLength;
        if (pre != null) {
            long cache_file_length = pre.getLong("cache_file_length", 0);
            if (cache_file_length == 0) {
                SharedPreferences.Editor edit = pre.edit();
                edit.putLong("cache_file_length", fileLength);
                edit.apply();
            }
        }
    }

    public long getFileLength() {
        return fileLength;
    }

    /**
     * Every entry starts as default. With a saved path and a nonzero length, a saved completion
     * path marks all entries non-default. Otherwise the slice start list for preName and the path
     * is mapped onto the entries, and a null list leaves them all default.
     */
    public List<ProgressBean> getInitSpData(Context context, String preName) {
        ArrayList<ProgressBean> progressList = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            ProgressBean bean = new ProgressBean();
            bean.setDefault(true);
            bean.setProgress(i);
            progressList.add(bean);
        }
        pre = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
        String cache_file_path = pre.getString("cache_file_path", "");
        String cache_complete_file_path = pre.getString("cache_complete_file_path", "");
        fileLength = pre.getLong("cache_file_length", 0);
        if (!TextUtils.isEmpty(cache_file_path) && fileLength != 0) {
            if (!TextUtils.isEmpty(cache_complete_file_path)) {
                for (int i = 0; i < progressList.size(); i++) {
                    ProgressBean progressBean = progressList.get(i);
                    progressBean.setDefault(false);
                    progressList.set(i, progressBean);
                }
            } else {
                List downloadAreaList = SlicingFileUtil.getFileStartList(preName, cache_file_path);
                if (downloadAreaList == null) {
                    return progressList;
                }
                transDownloadAreaToProgress(fileLength, downloadAreaList, progressList);
            }
        }
        return progressList;
    }

    public long getMinFileCacheSize() {
        return minFileCacheSize;
    }

    /**
     * 设置最小切片缓存大小(byte)
     */
    public void setMinFileCacheSize(long minFileCacheSize) {
        // Any value is stored here; the 5 MB limits are applied only when createHttpProxyCache
        // next runs.
        this.minFileCacheSize = minFileCacheSize;
    }

    public long getMinSingleFileSize() {
        return minSingleFileSize;
    }


    /**
     * 设置最小单个文件切片大小(byte)
     */
    public void setMinSingleFileSize(long minSingleFileSize) {
        // Any value is stored here; it is raised to at least 5 MB only in createHttpProxyCache.
        this.minSingleFileSize = minSingleFileSize;
    }
}
