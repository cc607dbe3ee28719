/*
 * Checks the bank card number field of the add-card screen as focus changes. When the field loses
 * focus, an empty field hides the error hint; otherwise the hint shows only when the number with
 * spaces removed fails the activity's static check. When the field gains focus, the hint is
 * hidden. The activity's binding is read at each event, so it must be set before the field can
 * change focus.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding;

public final class BankCardFocusListener implements View.OnFocusChangeListener {
    public final CashAccountAddBankCardActivity activity;

    public BankCardFocusListener(CashAccountAddBankCardActivity cashAccountAddBankCardActivity) {
        this.activity = cashAccountAddBankCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CashAccountAddBankCardActivity cashAccountAddBankCardActivity = this.activity;
        // Validation runs only when the field loses focus.
        if (!z) {
            ActivityAddBankCardBinding activityAddBankCardBinding = null;
            ActivityAddBankCardBinding activityAddBankCardBinding1 = cashAccountAddBankCardActivity.binding;
            if (activityAddBankCardBinding1 == null) {
                activityAddBankCardBinding1 = null;
            }
            // An empty field is not treated as invalid, so a card number not yet typed shows no
            // error.
            if (activityAddBankCardBinding1.cardNoInput.getContent().length() == 0) {
                ActivityAddBankCardBinding activityAddBankCardBinding2 = cashAccountAddBankCardActivity.binding;
                if (activityAddBankCardBinding2 != null) {
                    activityAddBankCardBinding = activityAddBankCardBinding2;
                }
                activityAddBankCardBinding.cardNoInput.setErrorHintVisible(false);
                return;
            }
            ActivityAddBankCardBinding activityAddBankCardBinding3 = cashAccountAddBankCardActivity.binding;
            if (activityAddBankCardBinding3 != null) {
                activityAddBankCardBinding = activityAddBankCardBinding3;
            }
            // Spaces are removed before the check, so "6222 0000" is checked as "62220000".
            activityAddBankCardBinding.cardNoInput.setErrorHintVisible(!CashAccountAddBankCardActivity.isValidBankCardNumber(activityAddBankCardBinding.cardNoInput.getContentWithoutSpace()));
            return;
        }
        ActivityAddBankCardBinding activityAddBankCardBinding4 = cashAccountAddBankCardActivity.binding;
        if (activityAddBankCardBinding4 == null) {
            activityAddBankCardBinding4 = null;
        }
        // Hiding the hint on focus keeps an old error from showing while the user edits.
        activityAddBankCardBinding4.cardNoInput.setErrorHintVisible(false);
    }
}
