package com.torveria.duapp.hybrid.offline.model;

import androidx.annotation.Keep;

/**
 * A resource an offline program asked to have ready: its URL, the file it was saved to, the
 * program (activity) it belongs to and when it was saved.
 */
@Keep
public class PreloadUrlInfo {
    public String url;
    public String filePath;
    public String activityId;
    public long saveTime;

    public PreloadUrlInfo(String url, String filePath, String activityId, long saveTime) {
        this.url = url;
        this.filePath = filePath;
        this.activityId = activityId;
        this.saveTime = saveTime;
    }
}
