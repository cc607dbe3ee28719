/*
 * Makes a span of agreement text clickable. A click opens the model's protocol URL with its title
 * through RouterHelper.openBrowserWithTitle, and every click is reported to Sensors Data.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.model.RealNameAccountAgreementModel;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 协议点击事件Span
 */
public final class ProtocolClickableSpan extends ClickableSpan {

    public final RealNameAccountAgreementModel model;
    public final Activity activity;

    public ProtocolClickableSpan(RealNameAccountAgreementModel realNameAccountAgreementModel,
                                 Activity activity) {
        this.model = realNameAccountAgreementModel;
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        RealNameAccountAgreementModel agreementModel = this.model;
        String url = agreementModel.getProtocolUrl();
        // A null or empty URL opens nothing, but the tracking call below still runs.
        if (!(url == null || url.length() == 0)) {
            String url2 = agreementModel.getProtocolUrl();
            String title = agreementModel.getProtocolTitle();
            // A missing title is passed as an empty string.
            if (title == null) {
                title = "";
            }
            RouterHelper.openBrowserWithTitle(activity, url2, title);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * The empty body replaces ClickableSpan's default styling, so the span keeps the surrounding
     * text's color and gets no underline.
     */
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
    }
}
