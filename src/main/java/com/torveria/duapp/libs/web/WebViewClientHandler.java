/*
 * Engine-neutral page-loading callbacks tied to a WebViewWrapper: URL override, request
 * interception, page start and finish, load errors, render-process loss, SSL errors and page
 * visibility changes. Most take the wrapper and URL as non-null, while the SSL callback may
 * receive a null handler or error, and interception may return no response.
 */
package com.torveria.duapp.libs.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebResourceResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webview2.RenderGoneInfo;
import webview2.SslProceedHandler;

public interface WebViewClientHandler {

    boolean shouldOverrideUrlLoading(@NotNull WebViewWrapper view, @NotNull String url);

    @Nullable
    WebResourceResponse shouldInterceptRequest(@NotNull WebViewWrapper view, @NotNull String url);

    void onPageStarted2(@NotNull WebViewWrapper view, @NotNull String url, @Nullable Bitmap favicon);

    void onPageFinished2(@NotNull WebViewWrapper view, @NotNull String url);

    void onReceivedError2(@NotNull WebViewWrapper wrapper, int errorCode, @NotNull String description, @NotNull String failingUrl);

    void onRenderProcessGone(@NotNull WebViewWrapper wrapper, @NotNull RenderGoneInfo info);

    boolean onReceivedSslError(@Nullable SslProceedHandler handler, @Nullable SslError error);

    void onPageVisibilityChanged(@NotNull WebViewWrapper view, @NotNull String url, boolean isVisible);

}
