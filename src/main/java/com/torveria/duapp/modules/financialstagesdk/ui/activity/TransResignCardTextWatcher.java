/*
 * Keeps tvSubmit enabled only while both the fvcView code and the duInputViewPhone content are
 * non-empty, and recomputes this after every text change. Only afterTextChanged does anything; the
 * other two callbacks are empty.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRebankCradBinding;

import org.jetbrains.annotations.Nullable;

public final class TransResignCardTextWatcher implements TextWatcher {
    public final TransResignCardActivity activity;

    public TransResignCardTextWatcher(TransResignCardActivity context) {
        this.activity = context;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        TransResignCardActivity context = activity;
        ActivityFsRebankCradBinding binding = context.binding;
        boolean enabled;
        // the confirm button needs both the verification code and the content filled in
        if (!TextUtils.isEmpty((binding != null ? binding : null).fvcView.getVerCode())) {
            ActivityFsRebankCradBinding binding2 = context.binding;
            // Example: code "1234" with an empty phone gives false, so the button stays disabled.
            enabled = !TextUtils.isEmpty((binding2 != null ? binding2 : null).duInputViewPhone.getContent());
        } else {
            enabled = false;
        }
        ActivityFsRebankCradBinding binding3 = context.binding;
        (binding3 != null ? binding3 : null).tvSubmit.setEnabled(enabled);
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence sequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(@Nullable CharSequence sequence, int i, int i2, int i3) {

    }
}
