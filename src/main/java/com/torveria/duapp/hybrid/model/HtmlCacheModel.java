package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

import com.torveria.duapp.hybrid.HybridPathManager;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.hybrid.utils.StringUtil;

import java.io.File;
import java.util.Map;

/**
 * One preloaded HTML page. HtmlCacheManager keeps these in memory, keyed by the MD5 of the page
 * URL, and persists them as JSON without the bytes: after a restart getFileData reads the page
 * back from its file in the offline HTML folder.
 */
@Keep
public class HtmlCacheModel {
    private String url;
    private transient byte[] fileData;
    private Map<String, String> headerMap;
    private int requestType;
    public long cacheTime;
    public long expireTime;
    public long modifyTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getFileData() {
        if (fileData == null) {
            String path = getPath();
            File file = path.isEmpty() ? null : new File(path);
            if (file != null && file.isFile()) {
                fileData = FileUtil.readFileToBytes(file);
            }
        }
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * The memory key and file name: the MD5 of the page URL.
     */
    public String getFileName() {
        return StringUtil.getMD5(url);
    }

    /**
     * The page's file in the offline HTML folder, or "" before the folders are installed.
     */
    public String getPath() {
        if (url == null || !HybridPathManager.installed()) {
            return "";
        }
        return HybridPathManager.require().getTargetOfflineHtmlDir().getAbsolutePath() + "/" + getFileName();
    }
}
