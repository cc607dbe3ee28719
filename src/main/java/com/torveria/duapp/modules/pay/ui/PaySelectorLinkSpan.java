/*
 * Clickable span in the pay selector dialog's text: a tap opens the dialog's agreement link and
 * then reports the click to the Sensors analytics helper.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public final class PaySelectorLinkSpan extends ClickableSpan {

    public final PaySelectorDialog dialog;

    public PaySelectorLinkSpan(PaySelectorDialog paySelectorDialog) {
        this.dialog = paySelectorDialog;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public void onClick(@NotNull View view) {
        PaySelectorDialog.openAgreementLink(this.dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only the underline is turned off. Because super is not called, ClickableSpan's default link
     * colour is not applied either, and the paint keeps its own colour.
     */
    @Override // android.text.style.ClickableSpan
    public void updateDrawState(@NotNull TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
