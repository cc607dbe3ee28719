/*
 * Tracks whether the current page has finished loading through a public int flag that
 * onPageStarted sets to 0 and onPageFinished sets to 1, so other code can poll it. The other
 * WebViewClient callbacks either take no action or pass straight to the framework defaults. Within
 * this class only those two callbacks write the flag, so errors, redirects and resource loads
 * leave it as they set it.
 */
package app.monitor;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.Nullable;

/**
 * WebView 事件监控回调
 **/
public final class WebViewCallbacks extends WebViewClient {

    /**
     * 判断H5加载是否完成
     */
    public int pageFinished = 0;

    /**
     * Each subresource load is reported here and ignored.
     */
    @Override
    public void onLoadResource(@Nullable WebView webView, @Nullable String s) {

    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String s, @Nullable Bitmap bitmap) {
        // Resetting here makes a poll after a new navigation read as unfinished until the matching
        // finish, e.g. start A gives 0, finish A gives 1, start B gives 0 again.
        pageFinished = 0;
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String s) {
        // The flag stays 1 until the next onPageStarted and is not counted, so repeated finish
        // calls still read as 1.
        pageFinished = 1;
    }

    @Override
    @RequiresApi(23)
    public void onPageCommitVisible(@Nullable WebView webView, @Nullable String s) {
        // Visible-commit events go to the framework default and do not touch the flag.
        super.onPageCommitVisible(webView, s);
    }


    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String s) {
        // Returning false lets the WebView load the URL itself, so this overload never blocks
        // navigation.
        return false;
    }

    @Override
    @RequiresApi(24)
    public final boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
        // The framework default for this request overload forwards the URL string to the overload
        // above, so both paths end in false.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    /**
     * Resubmission requests are accepted without dispatching either message.
     */
    @Override
    public final void onFormResubmission(@Nullable WebView webView, @Nullable Message message, @Nullable Message message1) {

    }


    @Override
    public final void onTooManyRedirects(@Nullable WebView webView, @Nullable Message message, @Nullable Message message1) {

    }

    /**
     * The legacy error code and description are dropped, and an error does not reset the flag.
     */
    @Override
    public final void onReceivedError(@Nullable WebView webView, int i, @Nullable String s, @Nullable String s1) {

    }

    @Override
    @RequiresApi(23)
    public final void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {
        // Request-aware errors, including those for subresources, go to the framework default.
        super.onReceivedError(webView, webResourceRequest, webResourceError);

    }


    @Override
    public final void onReceivedHttpAuthRequest(@Nullable WebView webView, @Nullable final HttpAuthHandler httpAuthHandler, @Nullable final String host, @Nullable final String realm) {
        // The framework default cancels the authentication request, so no credentials are supplied
        // here.
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public final void onReceivedSslError(@Nullable WebView webView, @Nullable SslErrorHandler sslErrorHandler, @Nullable SslError sslError) {
        // The framework default cancels the load on an SSL error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    @RequiresApi(21)
    public final void onReceivedClientCertRequest(@Nullable WebView webView, @Nullable ClientCertRequest clientCertRequest) {
        // The framework default cancels the request, so no client certificate is offered.
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    /**
     * 错误HTTP响应状态，此回调在呈现资源时发生错误，但不一定来自主页面
     */
    @Override
    @RequiresApi(23)
    public final void onReceivedHttpError(@Nullable final WebView webView, @Nullable final WebResourceRequest request, @Nullable final WebResourceResponse response) {
        // Only delegates, and the response status is neither stored nor reported.
        super.onReceivedHttpError(webView, request, response);
    }

    /**
     * Key events the WebView did not handle are dropped.
     */
    @Override
    public void onUnhandledKeyEvent(@Nullable WebView webView, @Nullable KeyEvent keyEvent) {

    }

    /**
     * 安全浏览命中回调
     */
    @Override
    @RequiresApi(27)
    public final void onSafeBrowsingHit(
            @Nullable WebView view,
            @Nullable WebResourceRequest request,
            int threatType,
            @Nullable SafeBrowsingResponse callback) {
        // The framework default handles the hit, and threatType is not inspected here.
        super.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public final void onReceivedLoginRequest(@Nullable WebView view, @Nullable String realm, @Nullable String account, @Nullable String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable String url) {
        // The default returns null, so the WebView fetches the resource normally instead of using
        // an app-supplied response.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    @RequiresApi(21)
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Same pass-through as the String overload, so no request is intercepted or rewritten.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @RequiresApi(26)
    public final boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail) {
        // Returns the framework default for a lost renderer, and nothing here recreates the
        // WebView.
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(@Nullable WebView view, @Nullable KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onScaleChanged(@Nullable WebView view, float oldScale, float newScale) {
        // Scale changes pass through without affecting the flag.
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void doUpdateVisitedHistory(@Nullable WebView view, @Nullable String url, boolean isReload) {
        // History updates, including reloads flagged by isReload, go to the default untouched.
        super.doUpdateVisitedHistory(view, url, isReload);
    }

}
