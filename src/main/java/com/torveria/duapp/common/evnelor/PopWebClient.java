/*
 * WebViewClient for PopWebView that turns page events into PopCallback calls. onPageFinished
 * builds an AspectJ join point and passes a PageFinishedClosure to WebViewLoadAspect's around
 * advice. When the advice proceeds, the closure runs handlePageFinished, which calls the
 * superclass handler and reports onLoaded once for a live PopWebView at progress 100. Both error
 * overloads and render-process loss hide the web view and report onError; the errors do so only
 * when their description starts with "net::ERR_".
 */
package com.torveria.duapp.common.evnelor;

import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import aop.JoinPointFactory;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.apm.WebViewLoadAspect;

import kotlin.text.StringsKt;

import app.log2.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.webview.OfflineWebViewClient;

public final class PopWebClient extends OfflineWebViewClient {
    /**
     * Built once in the static initializer from onPageFinished's signature and shared by every
     * join point.
     */
    public static final JoinPoint.StaticPart PAGE_FINISHED_STATIC_PART;
    @NotNull
    public final String errorPrefix = "net::ERR_";
    @Nullable
    public PopCallback callback;
    /**
     * Latches true at the first reported load and is never reset here, so onLoaded fires at most
     * once per client.
     */
    public boolean pageLoaded;

    public PopWebClient() {
    }

    // onPageFinished is routed through the around advice of WebViewLoadAspect.
    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String str) {
        try {
            // Every page-finished event goes through WebViewLoadAspect's around advice, which is
            // handed a closure that runs handlePageFinished.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(PAGE_FINISHED_STATIC_PART, this, this, webView, str);
            WebViewLoadAspect webViewAspect = WebViewLoadAspect.instance;
            // With no aspect instance, the page finish fails with NoAspectBoundException instead
            // of being handled directly.
            if (webViewAspect == null) {
                throw new NoAspectBoundException("com.torveria.duapp.common.helper.apm.WebViewLoadAspect", null);
            }
            // The order must match the casts in PageFinishedClosure.run: client, view, url, join
            // point.
            Object[] objArr = {this, webView, str, joinPoint};
            webViewAspect.aroundFinish(new PageFinishedClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the caught Throwable unchanged and unchecked, so nothing is wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    @RequiresApi(23)
    public final void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webResourceError != null) {
            CharSequence description = webResourceError.getDescription();
            // The match is case-sensitive; an error with no description or another prefix leaves
            // the view shown and the callback untouched.
            if (description != null && StringsKt.startsWith(description.toString(), this.errorPrefix, false)) {
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
                PopCallback popCallback = this.callback;
                if (popCallback != null) {
                    popCallback.onError();
                }
            }
        }
    }

    @Override
    @RequiresApi(api = 26)
    public final boolean onRenderProcessGone(@Nullable WebView webView, @NotNull RenderProcessGoneDetail renderProcessGoneDetail) {
        super.onRenderProcessGone(webView, renderProcessGoneDetail);
        AppLogger.tag("EvneLor").log("onRenderProcessGone()");
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        PopCallback popCallback = this.callback;
        if (popCallback != null) {
            popCallback.onError();
        }
        // Returning true tells the platform the loss was handled, so the app process is not killed
        // along with the renderer.
        return true;
    }

    @Override
    public final void onReceivedError(@Nullable WebView webView, int i, @Nullable String str, @Nullable String str2) {
        super.onReceivedError(webView, i, str, str2);
        if (str != null && StringsKt.startsWith(str, this.errorPrefix, false)) {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            PopCallback popCallback = this.callback;
            if (popCallback != null) {
                popCallback.onError();
            }
        }
    }

    // Reports the first completed load of a live PopWebView to the callback.
    public static final void handlePageFinished(PopWebClient popWebClient, WebView webView, String str) {
        popWebClient.superOnPageFinished(webView, str);
        if (!popWebClient.pageLoaded) {
            // A null view skips the alive check but then fails the instanceof test below, so
            // nothing is reported.
            if (!(webView == null || ViewAliveKt.isViewAlive(webView))) {
                return;
            }
            if ((webView instanceof PopWebView) && ((PopWebView) webView).getProgress() == 100) {
                popWebClient.pageLoaded = true;
                PopCallback popCallback = popWebClient.callback;
                if (popCallback != null) {
                    popCallback.onLoaded();
                }
            }
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory(PopWebClient.class, "PopWebClient.kt");
        PAGE_FINISHED_STATIC_PART = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeMethodSignature("1", "onPageFinished", "com.torveria.duapp.common.evnelor.PopWebClient", "android.webkit.WebView:java.lang.String", "view:url", "", "void"));
    }
}
