/*
 * Text watcher for SupplyInfoActivity that re-evaluates whether the submit button is enabled after
 * every edit. The before and on-change hooks are empty, so the check runs once per change, after
 * the text is updated.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class SupplyInfoTextWatcherCopy implements TextWatcher {

    public final SupplyInfoActivity activity;

    public SupplyInfoTextWatcherCopy(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        this.activity.updateSubmitEnabled();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
