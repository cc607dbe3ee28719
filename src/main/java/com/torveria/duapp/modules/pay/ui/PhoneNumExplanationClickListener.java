/*
 * Opens VerifyBankCardActivity's phone-number explanation dialog through showExplanationDialog
 * when the attached view is clicked, then reports the click to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PhoneNumExplanationClickListener implements View.OnClickListener {
    public final VerifyBankCardActivity activity;

    public PhoneNumExplanationClickListener(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = VerifyBankCardActivity.DEFAULT_CODE;
        this.activity.showExplanationDialog(VerifyBankCardActivity.ExplanationType.PHONE_NUM);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
