/*
 * Engine-neutral web view contract that is also a JsBridgeCallback and a LegacyWebView. It exposes
 * the display view and the core engine view, settings, engine type, scroll controller, client and
 * chrome handlers, page loading and history, and pause, resume, destroy and recycle calls.
 */
package com.torveria.duapp.libs.web;

import android.view.View;
import android.webkit.DownloadListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.libs.web.core.WebCoreType;
import webview.LegacyWebView;

public interface WebViewWrapper extends JsBridgeCallback, LegacyWebView {

    @NotNull
    IWebSettingsManager getSettingsManager();

    /**
     * 获取实际View
     */
    @Override
    @NotNull
    View getView();

    @Override
    @Nullable
    String getUrl();

    @Override
    void loadUrl(@NotNull String url);

    @Override
    void loadUrl(@NotNull String url, @NotNull Map<String, String> additionalHttpHeaders);

    void setWebChromeClient(@Nullable WebChromeHandler chromeClient);

    @Nullable
    WebChromeHandler getWebChromeClient();

    /**
     * Handlers are nullable, so a setter accepts null and the matching getter may return null.
     */
    void setWebViewClient(@Nullable WebViewClientHandler client);

    @Nullable
    WebViewClientHandler getWebViewClient();

    @Override
    void setDownloadListener(@Nullable DownloadListener listener);

    /*** @return 内核真实的WebView对象*/
    View getCoreView();

    @Override
    @NotNull
    WebCoreType getWebCoreType();

    @NotNull
    WebViewController2 getController();

    /**
     * Nullable and typed as Object, so callers must check for null and cast.
     */
    @Nullable
    Object getNativeView();

    @Override
    void pause();

    @Override
    void resume();

    @Override
    void destroy();

    void recycle();

    @Override
    void reload();

    @Override
    void clearHistory();

    @Override
    boolean canGoBack();

    @Override
    void goBack();

    @Override
    int getProgress();

    @Nullable
    Object getExtra();
}
