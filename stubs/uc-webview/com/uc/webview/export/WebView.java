// Stand-in for the UC web engine's WebView (com.uc.webview.export, the UC WebView SDK, which no
// registry serves). The engine itself is not rebuilt: this view hosts the system's
// android.webkit.WebView as its core view and hands every call to it, so a page shown "in UC" is
// shown by the system WebView. Only the members the app calls.
package com.uc.webview.export;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class WebView extends FrameLayout {
    /** The core type this stand-in reports: the system WebView's. */
    public static final int CORE_TYPE_SYSTEM = 2;

    private final android.webkit.WebView coreView;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        super(context);
        coreView = new android.webkit.WebView(context);
        addView(coreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(coreView.getSettings());
    }

    /** The view that draws the page and scrolls. */
    public View getCoreView() {
        return coreView;
    }

    public int getCurrentViewCoreType() {
        return CORE_TYPE_SYSTEM;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    /** Key events the page leaves unhandled reach the given client. */
    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        if (client == null) {
            coreView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        coreView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onUnhandledKeyEvent(android.webkit.WebView view, KeyEvent event) {
                client.onUnhandledKeyEvent(WebView.this, event);
            }
        });
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    /** The UC listener type has no callback here, so downloads stay with the system view. */
    public void setDownloadListener(DownloadListener listener) {
    }

    public void destroy() {
        removeView(coreView);
        coreView.destroy();
    }

    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        coreView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        coreView.addJavascriptInterface(object, name);
    }

    public int getProgress() {
        return coreView.getProgress();
    }

    public String getUrl() {
        return coreView.getUrl();
    }

    public String getTitle() {
        return coreView.getTitle();
    }

    public boolean canGoBack() {
        return coreView.canGoBack();
    }

    public void goBack() {
        coreView.goBack();
    }

    public void clearHistory() {
        coreView.clearHistory();
    }

    public void stopLoading() {
        coreView.stopLoading();
    }

    public void reload() {
        coreView.reload();
    }

    public void loadUrl(String url) {
        coreView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        coreView.loadUrl(url, additionalHttpHeaders);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        coreView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void onPause() {
        coreView.onPause();
    }

    public void onResume() {
        coreView.onResume();
    }
}
