package com.torveria.duapp.hybrid.offline;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.torveria.duapp.hybrid.DuHybrid;
import com.torveria.duapp.hybrid.HtmlCacheManager;
import com.torveria.duapp.hybrid.request.ProgramsInfo;

/**
 * One page's link to the offline programs: it keeps the program whose path the page's URL lies
 * under (set when a page starts or a URL is followed) and asks DuHybrid for the page's resources.
 */
public class DuLocalResourceClient {
    private volatile ProgramsInfo.ItemProgram pathProgram;

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        onPageStarted(new LocalResourceWebView(view), url, favicon);
    }

    public void onPageStarted(ILocalResourceWebView view, String url, Bitmap favicon) {
        pathProgram = findProgram(url);
    }

    public void onPageFinished(WebView view, String url) {
        onPageFinished(new LocalResourceWebView(view), url);
    }

    public void onPageFinished(ILocalResourceWebView view, String url) {
        if (pathProgram == null) {
            pathProgram = findProgram(url);
        }
    }

    public void shouldOverrideUrlLoading(WebView view, String url) {
        shouldOverrideUrlLoading(new LocalResourceWebView(view), url);
    }

    public void shouldOverrideUrlLoading(ILocalResourceWebView view, String url) {
        pathProgram = findProgram(url);
    }

    /**
     * With preIfInterceptRequest off every request is offered to the offline files; with it on,
     * only requests of a page (or a URL) that an offline program covers.
     */
    public boolean shouldInterceptByProgramInfo(String url, boolean preIfInterceptRequest) {
        if (!DuHybrid.hasInstance() || TextUtils.isEmpty(url)) {
            return false;
        }
        if (!preIfInterceptRequest) {
            return true;
        }
        return pathProgram != null || findProgram(url) != null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return shouldInterceptRequest(new LocalResourceWebView(view), url);
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return shouldInterceptRequest(new LocalResourceWebView(view), request.getUrl().toString());
    }

    public WebResourceResponse shouldInterceptRequest(ILocalResourceWebView view, String url) {
        if (!DuHybrid.hasInstance() || TextUtils.isEmpty(url)) {
            return null;
        }
        return DuHybrid.getInstance().shouldInterceptRequest(view, url, Uri.parse(url).getHost());
    }

    /**
     * True when the current page lies under an offline program that is switched on.
     */
    public boolean offlinePkgEnable() {
        ProgramsInfo.ItemProgram program = pathProgram;
        return program != null && program.available();
    }

    public ProgramsInfo.ItemProgram getPathProgram() {
        return pathProgram;
    }

    /**
     * The program whose path URL (or, without one, base URL) starts the URL, query left out.
     */
    private static ProgramsInfo.ItemProgram findProgram(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ProgramsInfo info = HtmlCacheManager.getInstance().getProgramsInfo();
        if (info == null || info.list == null) {
            return null;
        }
        String page = url.split("\\?")[0];
        for (ProgramsInfo.ItemProgram program : info.list) {
            String prefix = TextUtils.isEmpty(program.getPathUrl()) ? program.getBaseUrl() : program.getPathUrl();
            if (!TextUtils.isEmpty(prefix) && page.startsWith(prefix)) {
                return program;
            }
        }
        return null;
    }
}
