/*
 * Makes one agreement title in a text clickable: a tap asks the owning force-read dialog to open
 * that agreement, then records the click for analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo;

import org.jetbrains.annotations.NotNull;

public final class AgreementClickSpan extends ClickableSpan {

    public final FsForceReadAgreementDialog dialog;
    public final AgreementInfo agreement;

    public AgreementClickSpan(FsForceReadAgreementDialog dialog, AgreementInfo agreement) {
        this.dialog = dialog;
        this.agreement = agreement;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(@NotNull View widget) {
        dialog.openAgreement(agreement);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        // Super is not called, so the default link colour and underline are both skipped, and the
        // text keeps its own paint with no underline.
        ds.setUnderlineText(false);
    }
}
