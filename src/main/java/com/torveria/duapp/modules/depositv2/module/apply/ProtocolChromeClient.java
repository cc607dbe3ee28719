/*
 * Copies the web page title into the protocol activity: each title the wrapped web view reports
 * becomes the activity title.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import org.jetbrains.annotations.NotNull;

import app.webview.PosterProvider;

import com.torveria.duapp.libs.web.WebViewWrapper;

public final class ProtocolChromeClient extends PosterProvider {
    public final InsureSellProtocolActivity activity;

    public ProtocolChromeClient(InsureSellProtocolActivity insureSellProtocolActivity) {
        super(0);
        this.activity = insureSellProtocolActivity;
    }

    @Override
    public final void onReceivedTitle2(@NotNull WebViewWrapper webViewWrapper, @NotNull String str) {
        // Each new title replaces the one before, so the last reported title is what shows.
        this.activity.setTitle(str);
    }
}
