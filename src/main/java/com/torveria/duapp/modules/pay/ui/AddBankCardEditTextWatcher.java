/*
 * After each edit of the watched field, sets the add-card activity's verified flag to true and
 * then re-evaluates its Next button; the other two callbacks are empty.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class AddBankCardEditTextWatcher implements TextWatcher {
    public final AddBankCardActivity activity;

    public AddBankCardEditTextWatcher(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // The flag is set before updateNextButton so that the button check sees the new value.
        this.activity.setVerified(true);
        this.activity.updateNextButton();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i2, int i3, int i4) {
    }
}
