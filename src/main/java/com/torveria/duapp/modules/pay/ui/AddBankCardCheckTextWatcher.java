/*
 * Re-evaluates the add-card Next button after every edit of a watched field by calling
 * updateNextButton on the activity; the before-change and on-change callbacks do nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class AddBankCardCheckTextWatcher implements TextWatcher {
    public final AddBankCardActivity activity;

    public AddBankCardCheckTextWatcher(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        int i2 = AddBankCardActivity.ZERO_VALUE;
        // This runs once per edit, after the text is final, so the button state reflects the
        // current content.
        this.activity.updateNextButton();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i2, int i3, int i4) {
    }
}
