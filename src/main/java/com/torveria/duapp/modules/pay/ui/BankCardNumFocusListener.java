/*
 * Controls the error hint of the mobile-number field on VerifyBankCardActivity as focus changes.
 * Gaining focus always hides the hint. Losing focus shows it only when the field holds text that
 * the activity's isPhoneValid rejects; an empty field never shows it.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class BankCardNumFocusListener implements View.OnFocusChangeListener {
    public final VerifyBankCardActivity activity;

    public BankCardNumFocusListener(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        VerifyBankCardActivity verifyBankCardActivity = this.activity;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = null;
        // z is the new focus state. Validation runs only when focus leaves the field.
        if (!z) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding1 = verifyBankCardActivity.binding;
            int length = (activityVerifyBankCardBinding1 != null ? activityVerifyBankCardBinding1 : null).mobileInput.getContent().length();
            if (length == 0) {
                ActivityVerifyBankCardBinding activityVerifyBankCardBinding2 = verifyBankCardActivity.binding;
                if (activityVerifyBankCardBinding2 != null) {
                    activityVerifyBankCardBinding = activityVerifyBankCardBinding2;
                }
                activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(false);
                return;
            }
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding3 = verifyBankCardActivity.binding;
            if (activityVerifyBankCardBinding3 != null) {
                activityVerifyBankCardBinding = activityVerifyBankCardBinding3;
            }
            // For example, a non-empty number that isPhoneValid returns false for makes the hint
            // visible. A number it accepts hides any hint left over from an earlier blur.
            activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(!verifyBankCardActivity.isPhoneValid(activityVerifyBankCardBinding.mobileInput.getContent()));
            return;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding4 = verifyBankCardActivity.binding;
        if (activityVerifyBankCardBinding4 != null) {
            activityVerifyBankCardBinding = activityVerifyBankCardBinding4;
        }
        activityVerifyBankCardBinding.mobileInput.setErrorHintVisible(false);
    }
}
