/*
 * Starts the protocol screen's reading countdown when the web view finishes a page, then lets the
 * DefaultWebViewClient base run its own page-finished handling. The timer is kept in the
 * activity's countDownTimer field, and a non-null value there is what marks the countdown as
 * already started.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import org.jetbrains.annotations.NotNull;

import app.webview.DefaultWebViewClient;

import com.torveria.duapp.libs.web.WebViewWrapper;

public final class ProtocolWebViewClient extends DefaultWebViewClient {
    public final InsureSellProtocolActivity activity;

    public ProtocolWebViewClient(InsureSellProtocolActivity insureSellProtocolActivity) {
        super(insureSellProtocolActivity);
        this.activity = insureSellProtocolActivity;
    }

    @Override
    public final void onPageFinished2(@NotNull WebViewWrapper webViewWrapper, @NotNull String str) {
        InsureSellProtocolActivity insureSellProtocolActivity = this.activity;
        // Start the read countdown only once, on the first finished page
        if (insureSellProtocolActivity.countDownTimer == null) {
            ProtocolCountDownTimer protocolCountDownTimer = new ProtocolCountDownTimer(insureSellProtocolActivity);
            // The timer is stored on the activity before it starts, and later page finishes test
            // this field.
            insureSellProtocolActivity.countDownTimer = protocolCountDownTimer;
            protocolCountDownTimer.start();
        }
        // The base handling runs on every finished page, whether or not a timer was started here.
        super.onPageFinished2(webViewWrapper, str);
    }
}
