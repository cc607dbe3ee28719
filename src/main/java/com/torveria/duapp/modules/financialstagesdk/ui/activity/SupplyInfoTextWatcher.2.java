package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Rechecks the submit button after every edit. Only afterTextChanged is needed, so the other two
 * callbacks are left empty.
 */
public final class SupplyInfoTextWatcher implements TextWatcher {

    public final SupplyInfoActivity activity;

    public SupplyInfoTextWatcher(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Runs once per change, after the new text is in place.
        this.activity.updateSubmitEnabled();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
