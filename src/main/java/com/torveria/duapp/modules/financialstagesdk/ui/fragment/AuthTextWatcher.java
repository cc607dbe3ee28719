/*
 * Re-checks whether the identity form's submit action may be enabled each time an edit field's
 * text changes, by forwarding every completed edit to the owning fragment.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class AuthTextWatcher implements TextWatcher {

    public final IdentityAuthFragment fragment;

    public AuthTextWatcher(IdentityAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // Only the after-change hook acts, so the check runs once per edit against the final text.
        fragment.updateSubmitEnabled();
    }
}
