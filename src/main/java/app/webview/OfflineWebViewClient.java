/*
 * Extends Android's WebViewClient to serve page resources from an offline package or a disk HTML
 * cache, count how each request was served, and log one report per page load. Both
 * shouldInterceptRequest overloads first skip blacklisted URLs. They then ask
 * DuLocalResourceClient for a response and, if it returns none, HtmlCacheEnhancer. Each result
 * updates the shared counters, URL lists and timing sums. onPageStarted re-arms the report, and
 * onPageFinished sends it under "h5_lunch_offline". shouldOverrideUrlLoading reloads http(s) links
 * in the same view with extra headers and hands some other schemes to outside apps through
 * intents. Android calls shouldInterceptRequest on a background thread while page callbacks run on
 * the UI thread, which is why the counters are atomic and the lists copy-on-write.
 */
package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.hybrid.HtmlCacheEnhancer;
import com.torveria.duapp.hybrid.HtmlCacheManager;
import com.torveria.duapp.hybrid.offline.DuLocalResourceClient;
import com.torveria.duapp.hybrid.utils.HeaderUtil;
import com.torveria.duapp.libs.bpm.BM;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import web.config.ConfigCenterReader;
import logging.Logger2;

/**
 * 离线包WebViewClient实现，集成离线包、埋点上报等功能
 */
public class OfflineWebViewClient extends WebViewClient {

    /**
     * Receives page start/finish events and in-view http navigations, and is the first source
     * asked for every eligible intercepted request.
     */
    public final DuLocalResourceClient localResourceClient = new DuLocalResourceClient();
    /**
     * Counts requests that localResourceClient answered directly.
     */
    public final AtomicInteger offlineHitCount = new AtomicInteger(0);
    /**
     * Incremented by recordOnlineRequest for each non-empty URL that got no local response,
     * including URLs that were never eligible for interception.
     */
    public final AtomicInteger filteredOnlineCount = new AtomicInteger(0);
    /**
     * Requests skipped by isBlackListed; the report adds this to filteredOnlineCount to form
     * online_number.
     */
    public final AtomicInteger blackListHitCount = new AtomicInteger(0);
    /**
     * Counts requests served from the HtmlCacheEnhancer disk cache after localResourceClient
     * returned null.
     */
    public final AtomicInteger preloadOfflineCount = new AtomicInteger(0);
    /**
     * Milliseconds summed over lookups that produced a response; reset after each onPageFinished.
     */
    public final AtomicLong localResourceTime = new AtomicLong(0);
    /**
     * Milliseconds summed over lookups that ended with no local response.
     */
    public final AtomicLong nullResourceTime = new AtomicLong(0);
    /**
     * Set only while still empty, so it keeps the first finished page's URL for the life of this
     * instance.
     */
    public String pageUrl = "";
    /**
     * Holds at most 10 URLs because recordOnlineRequest stops adding after that, so the report's
     * cap of 100 never applies to this list.
     */
    public final CopyOnWriteArrayList<String> onlineRequests = new CopyOnWriteArrayList<>();
    /**
     * Not bounded here; the report includes only the first 100 entries.
     */
    public final CopyOnWriteArrayList<String> offlineRequests = new CopyOnWriteArrayList<>();
    /**
     * Set true when a report is sent, so that onPageFinished reports at most once between calls to
     * onPageStarted.
     */
    public boolean reported = false;
    /**
     * Stays null until the first intercepted request reads "preIfInterceptRequest" from config
     * (default false). The value is then cached for this instance.
     */
    public Boolean interceptEnabled = null;
    /**
     * 页面是否真正清理过数据
     */
    public final AtomicBoolean dataCleared = new AtomicBoolean(false);

    /**
     * Static, so it is shared by all instances. It is loaded once from config and then kept, and
     * it is set to an empty list rather than left null when the config is empty, so the config is
     * not read again.
     */
    public static volatile ArrayList blackList;

    public OfflineWebViewClient() {
        new ConcurrentHashMap<>();
    }

    @CallSuper
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing the flag before delegating allows the next onPageFinished to send a fresh
        // report.
        reported = false;
        localResourceClient.onPageStarted(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @CallSuper
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (TextUtils.isEmpty(pageUrl)) {
            pageUrl = url;
        }
        // The report below reads the package version and enable flag from localResourceClient, so
        // it runs after the client has seen the page finish.
        localResourceClient.onPageFinished(view, url);
        if (!reported) {
            reported = true;
            try {
                Map<String, String> params = new HashMap<>();
                StringBuilder onlineStringBuilder = new StringBuilder();
                StringBuilder offlineStringBuilder = new StringBuilder();
                // Joins up to the first 100 URLs with commas. Because the separator is skipped at
                // index length-1, the URLs a, b and c become "a,b,c" with no trailing comma.
                int length = Math.min(onlineRequests.size(), 100);
                for (int i = 0; i < length; i++) {
                    onlineStringBuilder.append(onlineRequests.get(i));
                    if (i != length - 1) {
                        onlineStringBuilder.append(",");
                    }
                }
                length = Math.min(offlineRequests.size(), 100);
                for (int i = 0; i < length; i++) {
                    offlineStringBuilder.append(offlineRequests.get(i));
                    if (i != length - 1) {
                        offlineStringBuilder.append(",");
                    }
                }
                params.put("status", "1");
                params.put("offline_number", offlineHitCount + "");
                // Blacklisted requests count as online here but not in online_number_filter_track;
                // for example, 4 filtered and 2 blacklisted give "6" and "4".
                params.put("online_number", (filteredOnlineCount.get() + blackListHitCount.get()) + "");
                params.put("online_number_filter_track", filteredOnlineCount + "");
                params.put("point_preload_offline_count", preloadOfflineCount + "");
                params.put("get_local_res_timeCost", localResourceTime + "");
                params.put("get_local_res_null_timeCost", nullResourceTime + "");
                params.put("online_request", onlineStringBuilder.toString());
                params.put("url", pageUrl);
                // Reports "-1" when the client has no path program.
                params.put("pkg_version", localResourceClient.getPathProgram() != null ? localResourceClient.getPathProgram().getVersion() : "-1");
                boolean offlinePkgEnable = localResourceClient.offlinePkgEnable();
                params.put("offline_pkg_enable", offlinePkgEnable ? "1" : "0");
                params.put("has_clear_data", dataCleared.get() ? "1" : "0");
                params.put("offline_request", offlineStringBuilder.toString());
                params.put("program_load_status", String.valueOf(HtmlCacheManager.getInstance().getProgramLoadStatus()));
                BM.SectionLogger monitor = BM.app();
                monitor.category.set("h5");
                monitor.logMap("h5_lunch_offline", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the timing sums are reset. The hit counts and URL lists keep growing across page
        // loads handled by this instance.
        localResourceTime.set(0);
        nullResourceTime.set(0);
    }

    @CallSuper
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A malformed URL throws here; the outer catch then falls back to the default
            // handling.
            URI uri = new URI(url);

            try {
                // For URLs containing this domain substring, JavaScript is no longer allowed to
                // open windows automatically; a failure here does not stop the routing below.
                if (url.contains("adidas.com")) {
                    view.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // jockey bridge messages are left to the default handling
            if ("jockey".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getQuery())) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Must come before the generic "http" branch, or these links would be reloaded inside
            // the view. The "openBrowser" marker may appear anywhere in the URL, and the scheme
            // check ignores case. FLAG_ACTIVITY_NEW_TASK is needed because the view's context may
            // not be an Activity.
            if (url.contains("openBrowser")
                    && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
                Uri content_url = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("wtloginmqq://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("market://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("http")) {
                Map<String, String> headers = HeaderUtil.getHeaders(url);
                view.loadUrl(url, headers);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                localResourceClient.shouldOverrideUrlLoading(view, url);
                return true;
            } else {
                boolean whitelisted = false;
                try {
                    String jsonSchemes = ConfigCenterReader.readValue("growth_module", "webclient_scheme_whitelist", String.class, "");
                    if (!TextUtils.isEmpty(jsonSchemes)) {
                        List<String> schemes = JSON.parseArray(jsonSchemes, String.class);
                        if (schemes != null && schemes.size() > 0) {
                            for (String s : schemes) {
                                if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase(uri.getScheme())) {
                                    whitelisted = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (whitelisted) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                    return true;
                }
                // Any other scheme that is not whitelisted is left to the WebView's default
                // handling rather than sent to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        } catch (Exception e) {
            // Also catches ActivityNotFoundException when no installed app handles one of the
            // intents above, so those URLs end in the default handling.
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Logs whether the renderer crashed, the current URL if any, and the renderer priority at
     * exit. Returning true tells the WebView the app has handled the loss, so the app process is
     * not killed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Map<String, String> params = new HashMap<>();
        params.put("didCrash", detail.didCrash() ? "true" : "false");
        if (view != null && !TextUtils.isEmpty(view.getUrl())) {
            params.put("url", view.getUrl());
        }
        params.put("rendererPriority", "" + detail.rendererPriorityAtExit());
        BM.app().logMap("app_webview_render_process_gone", params);
        return true;
    }

    /**
     * Empty URLs are ignored. Every other URL is counted, but only the first 10 are kept; for
     * example, 15 calls give a count of 15 and a list of 10.
     */
    public final void recordOnlineRequest(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        filteredOnlineCount.getAndIncrement();
        if (onlineRequests.size() < 10) {
            onlineRequests.add(url);
        }
    }

    /**
     * URL-string overload used by older WebView versions; it follows the same steps as the
     * WebResourceRequest overload below.
     */
    @SuppressWarnings("deprecation")
    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse = null;
        // Blacklisted URLs skip both local sources and are not added to onlineRequests.
        if (isBlackListed(url)) {
            blackListHitCount.getAndIncrement();
            return super.shouldInterceptRequest(view, url);
        }
        if (null == interceptEnabled) {
            interceptEnabled = ConfigCenterReader.readValue("hybrid", "preIfInterceptRequest", Boolean.class, false);
        }
        boolean enabled = interceptEnabled;
        // A request is eligible if the program info allows it under the cached flag or if the disk
        // cache can serve it.
        if (localResourceClient.shouldInterceptByProgramInfo(url, enabled) || HtmlCacheEnhancer.getInstance().canInterceptRequest(url)) {
            // Timing starts before the first lookup, so a disk result's time covers both lookups;
            // for example, a 3 ms package miss followed by a 5 ms disk hit adds 8 to
            // localResourceTime.
            long l = System.currentTimeMillis();
            webResourceResponse = localResourceClient.shouldInterceptRequest(view, url);
            long l1 = System.currentTimeMillis() - l;
            try {
                if (null != webResourceResponse) {
                    offlineHitCount.getAndIncrement();
                    offlineRequests.add(url);
                    localResourceTime.getAndAdd(l1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == webResourceResponse) {
                try {
                    // Second source, tried only when the offline package returned nothing.
                    webResourceResponse = HtmlCacheEnhancer.getInstance().loadResourceFromDisk(url);
                    long l2 = System.currentTimeMillis() - l;
                    if (webResourceResponse == null) {
                        Logger2.tag("DuLocalResourceClient").log("webResourceResponse == null --> " + url);
                        recordOnlineRequest(url);
                        nullResourceTime.getAndAdd(l2);
                    } else {
                        preloadOfflineCount.getAndIncrement();
                        localResourceTime.getAndAdd(l2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Requests that are not eligible are recorded as online without any lookup.
            recordOnlineRequest(url);
        }
        if (null == webResourceResponse) {
            // WebViewClient's default returns null, which makes the WebView load the resource from
            // the network.
            return super.shouldInterceptRequest(view, url);
        }
        return webResourceResponse;
    }

    /**
     * Same flow as the string overload, driven by the request's URL, except that a miss on both
     * sources is not logged.
     */
    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse webResourceResponse = null;
        if (isBlackListed(request.getUrl().toString())) {
            blackListHitCount.getAndIncrement();
            // Falls back through the superclass's URL-string overload.
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }
        String url = request.getUrl().toString();

        if (null == interceptEnabled) {
            interceptEnabled = ConfigCenterReader.readValue("hybrid", "preIfInterceptRequest", Boolean.class, false);
        }
        boolean enabled = interceptEnabled;
        if (localResourceClient.shouldInterceptByProgramInfo(url, enabled) || HtmlCacheEnhancer.getInstance().canInterceptRequest(request)) {
            long l = System.currentTimeMillis();
            webResourceResponse = localResourceClient.shouldInterceptRequest(view, request);
            long l1 = System.currentTimeMillis() - l;
            try {
                if (null != webResourceResponse) {
                    offlineHitCount.getAndIncrement();
                    offlineRequests.add(request.getUrl().toString());
                    localResourceTime.getAndAdd(l1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == webResourceResponse) {
                try {
                    webResourceResponse = HtmlCacheEnhancer.getInstance().loadResourceFromDisk(request);
                    long l2 = System.currentTimeMillis() - l;
                    if (webResourceResponse == null) {
                        recordOnlineRequest(String.valueOf(request.getUrl()));
                        nullResourceTime.getAndAdd(l2);
                    } else {
                        preloadOfflineCount.getAndIncrement();
                        localResourceTime.getAndAdd(l2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            recordOnlineRequest(String.valueOf(request.getUrl()));
        }
        if (null == webResourceResponse) {
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }
        return webResourceResponse;
    }

    /**
     * Reads "preLoadBlackList" from config as comma-separated substrings and returns true if the
     * URL contains any of them. Entries are not trimmed, so "a.js, b.css" holds " b.css" with a
     * leading space. String.split drops trailing empty entries, so "a.js," gives only "a.js", but
     * an inner empty entry as in "a,,b" matches every URL. Empty URLs and any exceptions give
     * false.
     */
    public static boolean isBlackListed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            if (blackList == null) {
                ArrayList list = new ArrayList();
                String value = ConfigCenterReader.readValue("hybrid", "preLoadBlackList", String.class, "");
                if (!TextUtils.isEmpty(value)) {
                    String[] split = value.split(",");
                    list.addAll(Arrays.asList(split));
                    blackList = list;
                } else {
                    blackList = list;
                    return false;
                }
            }
            for (Iterator iterator = blackList.iterator(); iterator.hasNext(); ) {
                if (url.contains((String) iterator.next())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
