/*
 * Clickable text span for one agreement. A tap opens a bottom browser dialog with the agreement's
 * name and URL on the hosting activity's fragment manager, then reports the click to the analytics
 * auto-track helper.
 */
package com.torveria.duapp.modules.pay.view.quickpay;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.du_mall_common.dialog.BrowserBottomDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel;

import org.jetbrains.annotations.NotNull;

public final class AgreementClickableSpan extends ClickableSpan {
    /**
     * Its context supplies the fragment manager, so it must be an AppCompatActivity or the cast in
     * onClick throws ClassCastException.
     */
    public final QpCloseQuickPayView view;
    public final AgreementModel agreement;

    public AgreementClickableSpan(QpCloseQuickPayView qpCloseQuickPayView, AgreementModel agreementModel) {
        this.view = qpCloseQuickPayView;
        this.agreement = agreementModel;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        FragmentManager supportFragmentManager = ((AppCompatActivity) this.view.getContext()).getSupportFragmentManager();
        String agreementName = this.agreement.getAgreementName();
        if (agreementName == null) {
            agreementName = "";
        }
        String agreementUrl = this.agreement.getAgreementUrl();
        // A null name or URL becomes "", so the dialog launcher always gets non-null strings.
        BrowserBottomDialog.DialogLauncher.INSTANCE.show(supportFragmentManager, agreementName, agreementUrl != null ? agreementUrl : "");
        // This is the clicked widget passed to onClick, not the field of the same name.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
    }
}
