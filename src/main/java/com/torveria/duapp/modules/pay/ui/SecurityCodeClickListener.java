/*
 * When its view is clicked, opens the security-code explanation dialog on the verify-bank-card
 * screen and then reports the click to Sensors Data tracking.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SecurityCodeClickListener implements View.OnClickListener {
    public final VerifyBankCardActivity activity;

    public SecurityCodeClickListener(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = VerifyBankCardActivity.DEFAULT_CODE;
        VerifyBankCardActivity.ExplanationType type = VerifyBankCardActivity.ExplanationType.SECURITY_CODE;
        this.activity.showExplanationDialog(type);
        // The tracking call comes last, after the dialog has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
