package com.torveria.duapp.hybrid.db;

import androidx.annotation.Keep;

import java.io.File;

/**
 * One resource download of the offline engine and what is kept of it once on disk: where it came
 * from and lies, which program asked for it, its md5, and when it was fetched, changed and used.
 */
@Keep
public class DownloadTaskInfo {
    public String url;
    public String filePath;
    public transient File parentFile;
    public String fileName;
    public String activityId;
    public String resourceMd5;
    public long updateTime;
    public long lastModified;
    public long usageTimeStamp;
}
