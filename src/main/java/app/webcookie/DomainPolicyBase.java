/*
 * Matches URLs and writes cookies for a pair of domains that subclasses supply. A URL matches when
 * its host is either domain or a subdomain of one. Cookies naming the other pair member are
 * rewritten before they go through CookieUtils.setCookie.
 */
package app.webcookie;

import android.net.Uri;
import android.text.TextUtils;

import com.torveria.duapp.common.helper.DuThreadPool;

import web.config.ConfigCenterReader;

public abstract class DomainPolicyBase implements DomainPolicy {

    @Override
    public final boolean matchesDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri urlUri = Uri.parse(url.trim());
        String host = urlUri.getHost();
        // A URL with no host makes matchesHost throw, which is caught here and treated as no
        // match.
        try {
            return matchesHost(host, this.primaryDomain()) || matchesHost(host, this.secondaryDomain());
        } catch (Exception ignored) {
            return false;
        }
    }

    // 仅匹配域名本身或其子域名
    private static boolean matchesHost(String host, String domain) {
        // m.store-global.example matches by suffix, but xstore-global.example does not, because
        // the dot is part of the suffix.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public final boolean applyCookies(String url, String... cookies) {
        boolean result = false;
        com.torveria.duapp.libs.web.CookieUtils.acceptCookies();
        for (String cookie : cookies) {
            if (!TextUtils.isEmpty(cookie)) {
                result = true;
                if (cookie.contains("domain") || cookie.contains("Domain")) {
                    // Example with the store pair: for a store-local.example URL,
                    // 'Domain=.store-global.example' becomes 'Domain=.store-local.example'; the
                    // check reads the whole URL text, not just the host.
                    if (url.contains(secondaryDomain()) && cookie.contains(primaryDomain())) {
                        cookie = cookie.replace(primaryDomain(), secondaryDomain());
                    } else if (url.contains(primaryDomain()) && cookie.contains(secondaryDomain())) {
                        cookie = cookie.replace(secondaryDomain(), primaryDomain());
                    }
                }
                CookieUtils.setCookie(url, cookie);
            }
        }

        // With asyncCookieFlush on, the result is whether any non-empty cookie was given;
        // otherwise the flush runs inline and the result is whether the store now holds a cookie
        // for the URL.
        boolean asyncCookieFlush = ConfigCenterReader.readValue("hybrid", "asyncCookieFlush",
                Boolean.class, false);
        if (asyncCookieFlush) {
            DuThreadPool.execute(new FlushCookiesTask());
            return result;
        }
        // 同步 nativeCookie
        com.torveria.duapp.libs.web.CookieUtils.flushCookies();

        String cookie = com.torveria.duapp.libs.web.CookieUtils.getCookie2(url);
        return !TextUtils.isEmpty(cookie);
    }
}
