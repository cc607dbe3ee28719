/*
 * Refreshes the supply-info page's submit state after every edit of a watched field by calling
 * updateSubmitEnabled. The before-change and on-change callbacks do nothing, so only the settled
 * text counts.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class SupplyInfoTextWatcher implements TextWatcher {
    public final SupplyInfoActivity activity;

    public SupplyInfoTextWatcher(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        int classInit = SupplyInfoActivity.ZERO_VALUE;
        // Runs after the edit has been applied, so the check sees the new text.
        this.activity.updateSubmitEnabled();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
