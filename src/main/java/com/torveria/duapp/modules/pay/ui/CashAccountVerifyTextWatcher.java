/*
 * After every edit, enables the verify screen's next button exactly when the activity's
 * isInputValid reports valid input, and disables it otherwise; the before and on-change hooks do
 * nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

import org.jetbrains.annotations.Nullable;

public final class CashAccountVerifyTextWatcher implements TextWatcher {
    public final CashAccountVerifyBankCardActivity activity;

    public CashAccountVerifyTextWatcher(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        ActivityVerifyBankCardBinding binding = cashAccountVerifyBankCardActivity.binding;
        // Checked in afterTextChanged, so the validation sees the text after the edit.
        binding.nextText.setEnabled(cashAccountVerifyBankCardActivity.isInputValid());
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
