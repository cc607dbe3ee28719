/*
 * Mirrors the name field into the provide-info model, storing the field's whole text after every
 * edit.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideInfoModel;

import org.jetbrains.annotations.Nullable;

public final class ProvideInfoNameWatcher implements TextWatcher {
    public final ProductCorrectionProvideInfoModel model;

    public ProvideInfoNameWatcher(ProductCorrectionProvideInfoModel productCorrectionProvideInfoModel) {
        this.model = productCorrectionProvideInfoModel;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Called after the change is applied, so the model receives the final text of the field
        // rather than the edited range.
        this.model.getName().setValue(String.valueOf(editable));
    }

    /**
     * Intentionally empty along with onTextChanged; the model is written only from
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
