/*
 * Turns page events from a WebViewWrapper into PopCallback calls. The first page finish seen at
 * progress 100 on a live view reports onLoaded and sets loaded, so later finishes are ignored.
 * Load errors whose description starts with "net::ERR_", and loss of the render process, report
 * onError. callback is a public field set by the owner; while it is null, events are dropped.
 */
package com.torveria.duapp.common.evnelor;

import android.view.View;

import app.webview.NoOpWebViewClient;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.web.WebViewWrapper;

import webview2.RenderGoneInfo;

public final class EvneLorWebListener extends NoOpWebViewClient {
    public boolean loaded;
    @Nullable
    public PopCallback callback;

    @Override
    public final void onPageFinished2(@NotNull WebViewWrapper webView, @NotNull String url) {
        if (!this.loaded) {
            View view = webView.getView();
            // Returns only for a view that exists but is no longer alive; a null view still goes
            // on to the progress check.
            if (!(view == null || ViewAliveKt.isViewAlive(view))) {
                return;
            }
            // A finish below 100 percent leaves loaded false, so a later finish can still report
            // the load.
            if (webView.getProgress() == 100) {
                this.loaded = true;
                PopCallback popCallback = this.callback;
                if (popCallback != null) {
                    popCallback.onLoaded();
                }
            }
        }
    }

    @Override
    public final void onReceivedError2(@NotNull WebViewWrapper webView, int errorCode, @NotNull String description, @NotNull String failingUrl) {
        if (StringsKt.startsWith(description, "net::ERR_", false)) {
            PopCallback popCallback = this.callback;
            if (popCallback != null) {
                popCallback.onError();
            }
        }
    }

    @Override
    public final void onRenderProcessGone(@NotNull WebViewWrapper webView, @NotNull RenderGoneInfo renderGoneInfo) {
        AppLogger.tag("EvneLor").log("onRenderProcessGone()");
        PopCallback popCallback = this.callback;
        if (popCallback != null) {
            popCallback.onError();
        }
    }
}
