package com.torveria.duapp.libs.web.core;

import java.util.Map;

/**
 * The web view a controller drives, whichever engine it runs on; the methods are those of
 * android.webkit.WebView, so a WebView subclass implements it as it stands.
 */
public interface CoreWebView {
    void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback);

    void addJavascriptInterface(Object object, String name);

    int getProgress();

    String getUrl();

    String getTitle();

    boolean canGoBack();

    void goBack();

    void clearHistory();

    void stopLoading();

    void reload();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void onPause();

    void onResume();
}
