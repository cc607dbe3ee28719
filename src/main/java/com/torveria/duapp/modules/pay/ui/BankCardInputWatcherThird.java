/*
 * A third watcher of the same kind for the bank card verification screen: after any change to its
 * field, the activity's submit button is refreshed, and nothing happens before or during the
 * change.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class BankCardInputWatcherThird implements TextWatcher {

    public final VerifyBankCardActivity activity;

    public BankCardInputWatcherThird(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        int i = VerifyBankCardActivity.DEFAULT_CODE;
        // No text is passed on, so the refresh depends only on what the activity reads itself.
        this.activity.updateSubmitButton();
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
