/*
 * Loads a domain list from remote config once, then tells whether a URL is an HTTPS address whose
 * host is on that list. The list starts empty, so containDomain cannot return true until
 * initConfig has run. Both methods lock on the class.
 */
package com.torveria.duapp.libs.videoplayer.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;

@Keep
public class ServerConfigUtils {

    /**
     * Filled by initConfig; entries are kept exactly as split, without trimming spaces.
     */
    private static volatile List<String> sVideoDomainWhiteList = new ArrayList<>();

    public static synchronized boolean containDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix check is case-sensitive, so a plain HTTP address, or one whose scheme is in
        // capitals, is rejected even if its host is listed.
        if (!url.startsWith("https://")) {
            return false;
        }
        try {
            String domain = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(domain)) {
                return false;
            }
            for (String whiteDomain : sVideoDomainWhiteList) {
                if (domain.equalsIgnoreCase(whiteDomain)) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppLogger.warn("VideoPlayer-ServerConfigUtils", "containDomain failed=" + e.getMessage());
        }
        return false;
    }

    private static volatile boolean sInitLoaded;

    /**
     * 获取服务端业务配置
     */
    public static synchronized void initConfig() {
        if (sInitLoaded) {
            return;
        }
        try {
            String str = RemoteConfigHelper.getObject("videoplayer", "videoUrlHttpsToHttpWhiteList", String.class, "");
            if (!TextUtils.isEmpty(str)) {
                // A value of a;b gives two entries; an empty piece can never match, because the
                // host must be non-empty to reach the loop.
                String[] items = str.split(";");
                for (String item : items) {
                    sVideoDomainWhiteList.add(item);
                }
            }
        } catch (Exception e) {
            AppLogger.warn("VideoPlayer-ServerConfigUtils", "initConfig failed=" + e.getMessage());
        }
        // The flag is set even when loading fails, so a failed read is not retried.
        sInitLoaded = true;
    }

}
