package com.torveria.duapp.common.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * What the web cookie writer (app.webcookie.CookieUtils.setCookie) needs to pick a cookie's
 * Domain: the public suffixes at which it stops stripping a host's leading labels (the app's own
 * hosts end in "example"), and the pattern of an IPv4 host, which is kept whole.
 */
public final class UrlDomainUtils {

    public static final HashSet<String> topLevelDomains = new HashSet<>(Arrays.asList(
            "com", "cn", "net", "org", "com.cn", "net.cn", "org.cn", "gov.cn", "edu.cn", "hk", "com.hk", "example"));

    public static final Pattern ipPattern = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    private UrlDomainUtils() {
    }
}
