/*
 * Makes an agreement title inside a TextView clickable in the full-page auto-bill installment
 * flow. A click records an analytics event from the view model's enter source and floating flag.
 * If the kit config holds a preloadTask sender, it forwards the TextView's context, the agreement
 * URL and the span's text to that sender. When drawn, the span takes a fixed colour resource and
 * loses its underline.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.bridge.EventSender;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AgreementItem;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import org.jetbrains.annotations.NotNull;

public final class FullPageAgreementClickableSpan extends ClickableSpan {
    public final AuBillInstallmentFullPageCallBack callBack;
    public final TextView textView;
    public final AgreementItem agreementItem;
    public final String text;

    public FullPageAgreementClickableSpan(AuBillInstallmentFullPageCallBack auBillInstallmentFullPageCallBack, TextView textView, AgreementItem agreementItem, String text) {
        this.callBack = auBillInstallmentFullPageCallBack;
        this.textView = textView;
        this.agreementItem = agreementItem;
        this.text = text;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        // Read on each click, so the event carries the view model's values at tap time.
        String source = this.callBack.getViewModel().getFloatingFlag();
        FinanceSensorPointMethod.trackAppClick_4223_6896(this.callBack.getViewModel().getEnterSource(), source);
        EventSender eventSender = FinancialStageKit.config.preloadTask;
        // Without a configured sender, only the analytics event is recorded and nothing opens.
        if (eventSender != null) {
            Context context = this.textView.getContext();
            String agreementUrl = this.agreementItem.getAgreementUrl();
            // A null agreement URL is replaced with an empty string before sending.
            if (agreementUrl == null) {
                agreementUrl = "";
            }
            eventSender.sendEvent(context, agreementUrl, this.text);
        }
        // Reached on every click, whether or not a sender was present.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // The base ClickableSpan sets the link colour and an underline, so super must run before
        // the two overrides below. Otherwise they would be undone.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), 2131100270));
        textPaint.setUnderlineText(false);
    }
}
