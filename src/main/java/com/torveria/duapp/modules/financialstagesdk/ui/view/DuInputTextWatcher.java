/*
 * Text watcher that switches the FsDuInputView content field between the normal and the bold
 * typeface after each edit; only afterTextChanged does any work.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsDuInputViewBinding;

import org.jetbrains.annotations.Nullable;

public final class DuInputTextWatcher implements TextWatcher {
    public DuInputTextWatcher(FsDuInputView input) {
        this.input = input;
    }
    
    public final FsDuInputView input;
    
    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // Plain text is used when the text is empty or when boldWhenFilledDisabled is set. For
        // example, typing "a" with the flag off makes the text bold, and deleting back to "" makes
        // it plain again. String.valueOf of a null Editable gives "null", which is not empty, so
        // null counts as filled.
        if (TextUtils.isEmpty(String.valueOf(s)) || input.boldWhenFilledDisabled) {
            LayoutFsDuInputViewBinding binding = input.binding;
            if (binding == null) {
                binding = null;
            }
            binding.etContent.setTypeface(Typeface.DEFAULT);
        } else {
            LayoutFsDuInputViewBinding binding = input.binding;
            if (binding == null) {
                binding = null;
            }
            binding.etContent.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
