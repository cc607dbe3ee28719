package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/**
 * One web page load that the web view monitor reports: the page's address (scheme, host, path and
 * the whole url) and how long it took (ms) from the load's start until its progress reached 100.
 */
public class PageLoadInfo extends MainThreadInfo {
    public String scheme;
    public String url;
    public String path;
    public String host;
    public long duration;

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "webview");
        map.put("scheme", scheme);
        map.put("url", url);
        map.put("path", path);
        map.put("host", host);
        map.put("duration", String.valueOf(duration));
        return map;
    }
}
