/*
 * Implements WebViewClientHandler with no behavior of its own. Every void callback (page start,
 * visibility, finish, render-process loss, error) has an empty body. Both boolean callbacks (URL
 * override and SSL error) return false, and request interception returns null. The class is not
 * final, so a subclass can override only the events it cares about.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebResourceResponse;

import com.torveria.duapp.libs.web.WebViewClientHandler;
import com.torveria.duapp.libs.web.WebViewWrapper;
import webview2.RenderGoneInfo;
import webview2.SslProceedHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NoOpWebViewClient implements WebViewClientHandler {

    @Override
    public void onPageStarted2(@NotNull WebViewWrapper view, @NotNull String url, @Nullable Bitmap favicon) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebViewWrapper view, @NotNull String url) {
        return false;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(@NotNull WebViewWrapper view, @NotNull String url) {
        return null;
    }

    @Override
    public void onPageVisibilityChanged(@NotNull WebViewWrapper view, @NotNull String url, boolean isVisible) {
    }

    /**
     * The SslProceedHandler passed in is never called here.
     */
    @Override
    public boolean onReceivedSslError(@Nullable SslProceedHandler handle, @Nullable SslError error) {
        return false;
    }

    @Override
    public void onPageFinished2(@NotNull WebViewWrapper view, @NotNull String url) {
    }

    @Override
    public void onRenderProcessGone(@NotNull WebViewWrapper view, @NotNull RenderGoneInfo info) {
    }

    @Override
    public void onReceivedError2(@NotNull WebViewWrapper view, int errorCode, @NotNull String description, @NotNull String failingUrl) {

    }
}
