/*
 * Makes an agreement name inside a text clickable. A tap opens the agreement's url in a bottom
 * browser dialog, using the given activity's fragment manager, and then reports the click to the
 * Sensors analytics helper.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.du_mall_common.dialog.BrowserBottomDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel;

import org.jetbrains.annotations.NotNull;

public final class AgreementClickableSpan extends ClickableSpan {

    public final OpenQuickPayInfoActivity activity;

    public final AgreementModel agreement;

    public AgreementClickableSpan(OpenQuickPayInfoActivity openQuickPayInfoActivity, AgreementModel agreementModel) {
        this.activity = openQuickPayInfoActivity;
        this.agreement = agreementModel;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public void onClick(@NotNull View view) {
        // A null name or url is passed on as an empty string, so the dialog launcher never
        // receives null from this span.
        BrowserBottomDialog.DialogLauncher.INSTANCE.show(this.activity.getSupportFragmentManager(), this.agreement.getAgreementName() == null ? "" : this.agreement.getAgreementName(), this.agreement.getAgreementUrl() == null ? "" : this.agreement.getAgreementUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The empty override skips ClickableSpan's default link colour and underline, so the span
     * keeps the look of the text around it.
     */
    @Override // android.text.style.ClickableSpan
    public void updateDrawState(@NotNull TextPaint textPaint) {
    }
}
