/*
 * Writes cookies into the web cookie store. syncCookies hands the cookies to the first policy in
 * the fixed, unmodifiable list that matches the URL. DomainPolicyBase policies then call setCookie
 * for each cookie, which either passes the cookie through or appends a Domain derived from the
 * URL's host plus '; Path=/'.
 */
package app.webcookie;

import android.net.Uri;
import android.text.TextUtils;

import androidx.camera.core.processing.s;

import com.torveria.duapp.common.utils.UrlDomainUtils;
import com.tencent.mmkv.MMKV;

import web.config.ConfigCenterReader;
import app.debug.EnvFlags;
import app.log2.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Cookie工具类
 */
public final class CookieUtils {

    public static final boolean debugMode = EnvFlags.isDebug;
    public static final List<DomainPolicy> policies;

    static {
        ArrayList<DomainPolicy> list = new ArrayList<>();
        // 空白的，必须靠前
        list.add(new NoDomainPolicy());
        list.add(new ComDomainPolicy());
        list.add(new NetDomainPolicy());
        policies = Collections.unmodifiableList(list);
    }

    public static void setCookie(String url, String cookie) {
        // The Domain is appended in debug mode, when hybrid/newCookie is on (the default is true),
        // or when the refreshCookie MMKV store has has_refresh_cookie set.
        boolean useNewCookie = debugMode || ConfigCenterReader.readBoolean("hybrid", "newCookie", true);
        if (useNewCookie || MMKV.mmkvWithID("refreshCookie", MMKV.MULTI_PROCESS_MODE)
                .getBoolean("has_refresh_cookie", false)) {
            StringBuilder sb = s.b(cookie, "; Domain=");
            Uri uri = Uri.parse(url);
            HashSet suffixes = UrlDomainUtils.topLevelDomains;
            String domain = "";
            if (uri != null) {
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // A trailing dot is dropped; an empty or missing host leaves the Domain value
                    // empty.
                    domain = host.endsWith(".") ? host.substring(0, host.length() - 1) : host;
                    if (!UrlDomainUtils.ipPattern.matcher(domain).matches()) {
                        // 逐级去掉子域名，直到剩余部分为顶级后缀
                        int index = 0;
                        // Example, if com is the only one of these labels in topLevelDomains:
                        // m.shop.example.com becomes shop.example.com, then example.com, and the
                        // loop stops because the remainder com is a suffix. A host with no dot
                        // gives index -1, so the loop ends after one pass.
                        while (index >= 0) {
                            index = domain.indexOf(46);
                            String parent = domain.substring(index + 1);
                            if (UrlDomainUtils.topLevelDomains.contains(parent)) {
                                break;
                            }
                            domain = parent;
                        }
                    }
                }
            }
            com.torveria.duapp.libs.web.CookieUtils.setCookie2(url, sb.append(domain).append("; Path=/").toString());
        } else {
            com.torveria.duapp.libs.web.CookieUtils.setCookie2(url, cookie);
        }
    }

    public static void syncCookies(String url, String... cookies) {
        // Policies are tried in list order and at most one applies; its boolean result is not
        // used, and if no policy matches, the URL is logged.
        for (DomainPolicy policy : policies) {
            if (policy.matchesDomain(url)) {
                policy.applyCookies(url, cookies);
                return;
            }
        }

        AppLogger.tag("DuCookieUtils")
                .wtf(url + " cookie 未处理", null);
    }
}
