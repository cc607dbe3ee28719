package com.torveria.duapp.hybrid.offline;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView as an ILocalResourceWebView.
 */
public final class LocalResourceWebView implements ILocalResourceWebView {
    private final WebView webView;

    public LocalResourceWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public int getId() {
        return webView != null ? webView.getId() : -1;
    }

    @Override
    public Context getContext() {
        return webView != null ? webView.getContext() : null;
    }
}
