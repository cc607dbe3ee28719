/*
 * Singleton that gates offline-data updates and WebView resource interception behind a work flag.
 * install must run before getInstance. It builds the instance once around a HybridManagerImpl,
 * initializes the path, network and cache helpers, and creates a shared HtmlDownloader.
 * enableWork(true) turns the flag on and registers, once, a foreground listener that reruns the
 * three offline updates whenever the app returns to the foreground. Interception serves cached
 * HTML bytes with a derived MIME type when they exist and otherwise hands the request to the
 * manager.
 */
package com.torveria.duapp.hybrid;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.torveria.duapp.hybrid.download.HtmlDownloader;
import com.torveria.duapp.hybrid.download.NetHelper;
import com.torveria.duapp.hybrid.offline.IDataUpdateProxy;
import com.torveria.duapp.hybrid.offline.ILocalResourceProxy;
import com.torveria.duapp.hybrid.offline.ILocalResourceWebView;
import com.torveria.duapp.hybrid.offline.LocalResourceWebView;
import com.torveria.duapp.hybrid.offline.model.ByteArrayInputStreamWrapper;
import com.torveria.duapp.hybrid.update.Foreground;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.log2.AppLogger;

public class DuHybrid implements IDataUpdateProxy, ILocalResourceProxy {

    /**
     * Receives every offline update call and the fallback interception; its storageManager also
     * backs remote config and the cache enhancer.
     */
    private final HybridManager hybridManager;

    /**
     * Holds the single instance, and stays null until install runs.
     */
    private static final AtomicReference<DuHybrid> sRef = new AtomicReference<>();
    /**
     * Created only from the configuration passed to the first install that finds it null.
     */
    private static HtmlDownloader htmlDownloader;
    private Context applicationContext;

    /**
     * Defaults to false, so updates and interception return early until enableWork(true) is
     * called.
     */
    private boolean hybridworkStatus;
    /**
     * Wall-clock milliseconds at construction; it stays 0 before install.
     */
    public static long launchTime = 0;

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url, String host) {
        // Wraps the plain WebView so both overloads share one interception path.
        return shouldInterceptRequest(new LocalResourceWebView(webView), url, host);
    }

    public void clearHtmlCache() {
        HtmlCacheManager.getInstance().clearMemoryCache();
    }

    private DuHybrid(Context context, HybridManager hybridManager) {
        this.hybridManager = hybridManager;
        // Keeps the application context rather than the passed one, so the singleton holds no
        // shorter-lived context.
        this.applicationContext = context.getApplicationContext();
        AppLogger.f("hybridInfo").i("DuHybrid init..");
        HybridPathManager.install(context);
        NetHelper.getInstance().init(applicationContext);
        HtmlCacheEnhancer.getInstance().init(applicationContext, hybridManager.storageManager);
        launchTime = System.currentTimeMillis();
    }

    public static void install(@NonNull Context context, @NonNull HybridConfiguration configuration) {
        // Only the first call builds the instance; a later call with another configuration keeps
        // the original manager.
        if (sRef.get() == null) {
            sRef.set(new DuHybrid(context, new HybridManagerImpl(configuration)));
        }
        if (htmlDownloader == null) {
            htmlDownloader = new HtmlDownloader(configuration.downloader, configuration.downloadConfig);
        }
    }

    public static DuHybrid getInstance() {
        if (sRef.get() == null) {
            // Fails fast when install has not run, rather than returning null.
            throw new RuntimeException("Have you invoke DuHybrid#install(...) method?");
        }
        return sRef.get();
    }

    public static boolean hasInstance() {
        return sRef.get() != null;
    }

    @Override
    public void updateOfflineProgram(Object... options) {
        // Each update entry point is a no-op while work is disabled.
        if (!hybridworkStatus) return;
        hybridManager.updateOfflineProgram(applicationContext, options);
    }

    @Override
    public void updateOfflineResources(Object... options) {
        if (!hybridworkStatus) return;
        hybridManager.updateOfflineResources(applicationContext, options);
    }

    @Override
    public void updateOfflinePackages(Object... options) {
        if (!hybridworkStatus) return;
        hybridManager.updateOfflinePackages(applicationContext, options);
    }

    public void updateOfflineData() {
        AppLogger.f("hybridInfo").d("hybrid workStatus: %s", hybridworkStatus);
        if (!hybridworkStatus) return;
        // Runs program, packages, then resources; each call checks the flag again.
        updateOfflineProgram();
        updateOfflinePackages();
        updateOfflineResources();
    }

    /**
     * Ensures the foreground listener is added only once across repeated enableWork(true) calls.
     */
    private boolean isAddedBackgroundListener = false;

    public void enableWork(boolean b) {
        hybridworkStatus = b;
        // Disabling only clears the flag; the listener stays registered, but its updates then
        // return early.
        if (!b) {
            return;
        }

        if (!isAddedBackgroundListener) {
            isAddedBackgroundListener = true;
            Foreground.Listener listener = new Foreground.Listener() {
                @Override
                public void onBecameForeground() {
                    // Runs on every return to the foreground and obeys whatever the work flag is
                    // at that moment.
                    DuHybrid.this.updateOfflineData();
                }

                @Override
                public void onBecameBackground() {

                }
            };
            Foreground.get(applicationContext.getApplicationContext()).addListener(listener);
        }
    }

    /**
     * 从url中获取文件后缀名
     */
    private String getExtension(String url) {
        // Takes the text after the last '.', e.g. "a/b.min.js" gives "js"; an empty or null url,
        // or one with no dot, gives "".
        String suffix = "";
        if (TextUtils.isEmpty(url)) {
            return suffix;
        }
        int lastPoi = url.lastIndexOf('.');
        if (lastPoi != -1) {
            suffix = url.substring(lastPoi + 1);
        }
        return suffix;
    }

    public String getMimeTypeFromPath(String path) {
        // Drops the query and anything after '&' first, e.g. "/app/main.JS?v=1" becomes
        // "/app/main.JS", extension "js", result "text/javascript".
        String[] arr = path.split("\\?");
        arr = arr[0].split("&");
        String extension = getExtension(arr[0]).toLowerCase(Locale.getDefault());
        String mimeType = null;
        // Three extensions are mapped by hand before falling back to MimeTypeMap, which can return
        // null for unknown ones.
        if (extension.equals("3ga")) {
            mimeType = "audio/3gpp";
        } else if (extension.equals("js")) {
            mimeType = "text/javascript";
        } else if (extension.equals("ttf")) {
            mimeType = "font/ttf";
        } else {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(ILocalResourceWebView webView, String url, String host) {
        AppLogger.f("hybridInfo").d("url: " + url + "    workStatus: " + hybridworkStatus);
        // Returning null lets the WebView load the request itself.
        if (!hybridworkStatus) return null;

        try {
            // The real url is the key for the cache lookups that follow.
            String realUrl = HtmlCacheManager.getRealUrl(url);
            String mimeType = getMimeTypeFromPath(realUrl);

            // Only urls with no known MIME type are treated as HTML pages, and only when cached or
            // still being fetched; everything else goes to the manager.
            if (mimeType == null && (HtmlCacheManager.getInstance().htmlIsAvailable(realUrl) || HtmlCacheManager.getInstance().htmlIsFetching(realUrl))) {
                // The blacklist check uses the original url, not the real url.
                if (HtmlCacheManager.getInstance().isBlackPage(url)) {
                    return null;
                }
                AppLogger.f(HtmlCacheManager.TAG).d("DuHybrid doCacheHtml() shouldInterceptRequest(): html类型，已缓存，或正在缓存");
                Uri uri = Uri.parse(url);
                // Only the path matters here: an empty path makes the fallback MIME type ""
                // instead of "text/html".
                String pageUrl = uri == null ? "" : Uri.parse(url).getPath();
                byte[] data = HtmlCacheManager.getInstance().getHtmlData(realUrl);
                // Missing bytes return null directly, so the WebView loads the page and the
                // manager is not consulted.
                if (data == null) {
                    return null;
                }
                HashMap<String, String> map = HtmlCacheManager.getInstance().getHeaderMap(realUrl);
                // fall back to html when the url has a path and no known mime type
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = TextUtils.isEmpty(pageUrl) ? "" : "text/html";
                }
                ByteArrayInputStreamWrapper stream = new ByteArrayInputStreamWrapper(data);
                WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", stream);
                AppLogger.f("hybridInfo").i("inputstream :  mimeType: " + mimeType + " url: " + url);
                // Adds a permissive CORS header to the cached headers before they are attached to
                // the response.
                map.put("Access-Control-Allow-Origin", "*");
                response.setResponseHeaders(map);
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hybridManager.shouldInterceptRequest(webView, url, host);
    }

    /**
     * Passes straight to storageManager, which returns defall when the key has no value.
     */
    public <T> T getRemoteConfig(String key, Class<T> type, T defall) {
        return hybridManager.storageManager.getRemoteConfig(key, type, defall);
    }
}
