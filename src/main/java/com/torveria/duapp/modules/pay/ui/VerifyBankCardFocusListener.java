/*
 * Controls the security-code error hint on the verify-bank-card screen as focus moves. Gaining
 * focus always hides the hint. Losing focus hides it for empty input and otherwise shows it only
 * when the content is not exactly three characters long.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class VerifyBankCardFocusListener implements View.OnFocusChangeListener {
    public final VerifyBankCardActivity activity;

    public VerifyBankCardFocusListener(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z2) {
        boolean z3 = false;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = null;
        VerifyBankCardActivity this_ = this.activity;
        // No error is shown while the field holds focus.
        if (z2) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding2 = this_.binding;
            if (activityVerifyBankCardBinding2 != null) {
                activityVerifyBankCardBinding = activityVerifyBankCardBinding2;
            }
            activityVerifyBankCardBinding.securityCodeInput.setErrorHintVisible(false);
            return;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding3 = this_.binding;
        // An empty field is treated as not yet entered rather than wrong, so it gets no error.
        if ((activityVerifyBankCardBinding3 != null ? activityVerifyBankCardBinding3 : null).securityCodeInput.getContent().length() == 0) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding4 = this_.binding;
            (activityVerifyBankCardBinding4 != null ? activityVerifyBankCardBinding4 : null).securityCodeInput.setErrorHintVisible(false);
            return;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding5 = this_.binding;
        // Worked example: content "12" has length 2, so z3 becomes true and the hint shows; "123"
        // leaves z3 false and hides the hint; "1234" shows it again.
        if ((activityVerifyBankCardBinding5 != null ? activityVerifyBankCardBinding5 : null).securityCodeInput.getContent().length() != 3) {
            z3 = true;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding6 = this_.binding;
        (activityVerifyBankCardBinding6 != null ? activityVerifyBankCardBinding6 : null).securityCodeInput.setErrorHintVisible(z3);
    }
}
