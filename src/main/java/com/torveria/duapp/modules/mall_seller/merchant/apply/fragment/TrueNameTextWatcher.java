/*
 * Rechecks the submit button of MerchantIdentificationNewFragment2 whenever the name field
 * changes. afterTextChanged calls updateSubmitButtonState, and beforeTextChanged and onTextChanged
 * are empty.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class TrueNameTextWatcher implements TextWatcher {
    public final MerchantIdentificationNewFragment2 fragment;

    public TrueNameTextWatcher(MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        int i = MerchantIdentificationNewFragment2.REQUEST_CODE_NONE;
        // Because this runs after the edit is applied, the fragment reads the updated name when
        // deciding whether submitting is allowed.
        this.fragment.updateSubmitButtonState();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i4) {
    }
}
