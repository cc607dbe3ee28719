package com.torveria.duapp.hybrid.offline.model;

import androidx.annotation.Keep;

/**
 * A resource a preloaded page refers to, saved to disk: its URL, file name (the URL's MD5), path
 * and when it was saved (old ones are deleted after the configured expiry).
 */
@Keep
public class PreloadResourceInfo {
    public String url;
    public String fileName;
    public String filePath;
    public long updateTime;
}
