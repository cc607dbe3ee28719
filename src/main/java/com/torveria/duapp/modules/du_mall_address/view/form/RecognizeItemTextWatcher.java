/*
 * Keeps the recognize item's controls in step with whether its text is empty. The clear button is
 * shown and the recognize button marked selected only while there is text; the form model is not
 * touched.
 */
package com.torveria.duapp.modules.du_mall_address.view.form;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * AddressFormRecognizeItemView的控制器 {@link TextWatcher}
 */
public final class RecognizeItemTextWatcher implements TextWatcher {

    public final AddressFormRecognizeItemView itemView;

    public RecognizeItemTextWatcher(AddressFormRecognizeItemView item) {
        this.itemView = item;
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        boolean isEmpty;
        // A null Editable is treated the same as empty text.
        if (editable != null) {
            isEmpty = editable.length() == 0;
        } else {
            isEmpty = true;
        }
        AddressFormRecognizeItemView addressFormRecognizeItemView = this.itemView;
        // 0 and 8 are View.VISIBLE and View.GONE, so with empty text the clear button is removed
        // from layout, not just made invisible.
        addressFormRecognizeItemView.binding.tvClear.setVisibility(!isEmpty ? 0 : 8);
        addressFormRecognizeItemView.binding.tvRecognize.setSelected(!isEmpty);
    }
}
