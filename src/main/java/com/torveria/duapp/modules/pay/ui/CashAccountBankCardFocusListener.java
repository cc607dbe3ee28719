/*
 * Applies the same focus rules as the VerifyBankCardActivity phone listener, but to
 * CashAccountVerifyBankCardActivity and its static isValidPhoneNumber check. Gaining focus clears
 * the mobile field's error hint, and so does losing focus with an empty field. Losing focus with
 * text shows the hint exactly when that check fails.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class CashAccountBankCardFocusListener implements View.OnFocusChangeListener {
    public final CashAccountVerifyBankCardActivity activity;

    public CashAccountBankCardFocusListener(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = null;
        // Only the blur path (z false) validates, so this listener never shows the hint while the
        // field has focus.
        if (!z) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding1 = cashAccountVerifyBankCardActivity.binding;
            int length = (activityVerifyBankCardBinding1 != null ? activityVerifyBankCardBinding1 : null).mobileInput.getContent().length();
            if (length == 0) {
                ActivityVerifyBankCardBinding activityVerifyBankCardBinding2 = cashAccountVerifyBankCardActivity.binding;
                if (activityVerifyBankCardBinding2 != null) {
                    activityVerifyBankCardBinding = activityVerifyBankCardBinding2;
                }
                activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(false);
                return;
            }
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding3 = cashAccountVerifyBankCardActivity.binding;
            if (activityVerifyBankCardBinding3 != null) {
                activityVerifyBankCardBinding = activityVerifyBankCardBinding3;
            }
            // isValidPhoneNumber is static, so the outcome depends only on the field text and not
            // on any activity state. The hint's visibility is the negation of its result.
            activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(!CashAccountVerifyBankCardActivity.isValidPhoneNumber(activityVerifyBankCardBinding.mobileInput.getContent()));
            return;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding4 = cashAccountVerifyBankCardActivity.binding;
        if (activityVerifyBankCardBinding4 != null) {
            activityVerifyBankCardBinding = activityVerifyBankCardBinding4;
        }
        activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(false);
    }
}
