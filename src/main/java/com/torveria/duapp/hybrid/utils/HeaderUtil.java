package com.torveria.duapp.hybrid.utils;

import android.text.TextUtils;

import com.torveria.duapp.modules.router.service.account.IAccountService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.router.ServiceLocator;

/**
 * Headers the web pages and the HTML preloads send: the risk-control values RiskHeaderUtil puts
 * here, a trace id per request, and the visitor id while no one is logged in.
 */
public final class HeaderUtil {
    /**
     * The network types the pages are told as they are; any other is "unknow".
     */
    public static final Set<String> netTypes = new HashSet<>(Arrays.asList("wifi", "2g", "3g", "4g", "5g"));

    private static final ConcurrentHashMap<String, String> riskParams = new ConcurrentHashMap<>();

    private HeaderUtil() {
    }

    /**
     * Empty keys and null values are not kept.
     */
    public static void putRiskParams(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        riskParams.put(key, value);
    }

    public static Map<String, String> getRiskHeaders() {
        return new HashMap<>(riskParams);
    }

    /**
     * A new id for each request, so the server's logs for one page load can be found.
     */
    public static String getTraceId(String url) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isLogin() {
        IAccountService accountService = ServiceLocator.getAccountService();
        return accountService != null && accountService.isLogin();
    }

    public static String getVisitorId() {
        IAccountService accountService = ServiceLocator.getAccountService();
        String deviceId = accountService != null ? accountService.getDeviceId() : null;
        return deviceId != null ? deviceId : "";
    }

    /**
     * What a page is loaded with: the risk headers, its trace id, and the visitor id when no one is
     * logged in.
     */
    public static Map<String, String> getHeaders(String url) {
        Map<String, String> headers = getRiskHeaders();
        headers.put("traceid", getTraceId(url));
        if (!isLogin()) {
            headers.put("visitorid", getVisitorId());
        }
        return headers;
    }
}
