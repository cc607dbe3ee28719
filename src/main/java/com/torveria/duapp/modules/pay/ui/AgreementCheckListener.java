/*
 * Recomputes whether the next button on the bank-card verification screen is enabled each time the
 * agreement checkbox changes, then reports the click to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.pay.ui;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CashAccountVerifyBankCardActivity activity;

    public AgreementCheckListener(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = cashAccountVerifyBankCardActivity.binding;
        if (activityVerifyBankCardBinding == null) {
            activityVerifyBankCardBinding = null;
        }
        // The new checked flag z is not read directly. The button's enabled state comes entirely
        // from isInputValid, so the checkbox affects it only as far as that method takes the
        // checkbox into account.
        activityVerifyBankCardBinding.nextText.setEnabled(cashAccountVerifyBankCardActivity.isInputValid());
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
