/*
 * Text watcher that re-checks the real-name form's submit state after every edit by calling
 * FsRealNameAuthActivity.updateSubmitEnabled; the before and during hooks do nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;

public final class RealNameTextWatcher implements TextWatcher {
    public final FsRealNameAuthActivity activity;

    @Override
    public final void beforeTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
    }

    public RealNameTextWatcher(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override
    public final void afterTextChanged(@NotNull Editable editable) {
        // Runs once per change, after the text is updated, so the check sees the new content.
        FsRealNameAuthActivity.updateSubmitEnabled(this.activity);
    }
}
