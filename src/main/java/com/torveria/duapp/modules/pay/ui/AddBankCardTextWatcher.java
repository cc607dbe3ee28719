/*
 * Reacts to edits of the add-card phone input. If the phone field still shows a masked number (one
 * containing '*'), the first change clears it so the number is typed in full. After each change
 * the activity is marked verified and its next button is refreshed.
 */
package com.torveria.duapp.modules.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class AddBankCardTextWatcher implements TextWatcher {
    public final AddBankCardActivity activity;

    public AddBankCardTextWatcher(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        AddBankCardActivity addBankCardActivity = this.activity;
        // An edited phone in the re-sign scene is checked from now on.
        addBankCardActivity.setVerified(true);
        // Called after setVerified, so the button state already reflects the new flag.
        addBankCardActivity.updateNextButton();
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        AddBankCardActivity addBankCardActivity = this.activity;
        ActivityAddBankCardBinding binding = addBankCardActivity.binding;
        // A masked phone number is cleared once the input changes
        if (!binding.phoneNoInput.getContent().contains("*")) {
            return;
        }
        // An empty value no longer contains '*', so later edits pass the check above and leave the
        // field alone.
        addBankCardActivity.binding.phoneNoInput.setContent("");
    }
}
