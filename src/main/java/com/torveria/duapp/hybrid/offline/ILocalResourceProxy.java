package com.torveria.duapp.hybrid.offline;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Answers a page's resource request from the offline files, or null to let the network load it.
 */
public interface ILocalResourceProxy {
    WebResourceResponse shouldInterceptRequest(WebView webView, String url, String host);

    WebResourceResponse shouldInterceptRequest(ILocalResourceWebView webView, String url, String host);
}
