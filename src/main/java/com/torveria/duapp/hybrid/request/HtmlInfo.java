package com.torveria.duapp.hybrid.request;

/**
 * One HTML preload as HtmlCacheManager works it out: the URL asked for, the URL downloaded, the
 * preload key, its MD5 (name) and the file it is written to.
 */
public class HtmlInfo {
    public String originalUrl;
    public String downloadUrl;
    public String preloadHtmlKey;
    public String name;
    public String path;
}
