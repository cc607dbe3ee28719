/*
 * Keeps the submit button of MerchantIdentificationNewFragment2 in step with the watched field.
 * Each completed edit triggers updateSubmitButtonState, while beforeTextChanged and onTextChanged
 * stay empty.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class IdNumberTextWatcher implements TextWatcher {
    public final MerchantIdentificationNewFragment2 fragment;

    public IdNumberTextWatcher(MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        int i = MerchantIdentificationNewFragment2.REQUEST_CODE_NONE;
        // Calling this from afterTextChanged means the fragment reads the field's text as it
        // stands after the edit.
        this.fragment.updateSubmitButtonState();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i4) {
    }
}
