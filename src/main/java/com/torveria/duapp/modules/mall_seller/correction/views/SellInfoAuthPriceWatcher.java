/*
 * Mirrors the authentication price field into the sell-info model, writing the field's entire text
 * as a string after each edit.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideSellInfoModel;

import org.jetbrains.annotations.Nullable;

public final class SellInfoAuthPriceWatcher implements TextWatcher {
    public final ProductCorrectionProvideSellInfoModel model;

    public SellInfoAuthPriceWatcher(ProductCorrectionProvideSellInfoModel productCorrectionProvideSellInfoModel) {
        this.model = productCorrectionProvideSellInfoModel;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Runs once the edit is applied, so the model gets the complete current text; no numeric
        // parsing happens here.
        this.model.getAuthPrice().setValue(String.valueOf(editable));
    }

    /**
     * Empty, as is onTextChanged; only afterTextChanged writes to the model.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
