/*
 * Rechecks whether submit is enabled on FsRealNameAuthActivity after every text edit. Only
 * afterTextChanged does any work, so the check sees the finished text of each change.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;

public final class RealNameAuthTextWatcher implements TextWatcher {

    public final FsRealNameAuthActivity activity;

    public RealNameAuthTextWatcher(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@NotNull Editable editable) {
        FsRealNameAuthActivity.updateSubmitEnabled(this.activity);
    }

    /**
     * Left empty because nothing needs the text before or during a change.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
    }
}
