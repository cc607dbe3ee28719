/*
 * After each edit, copies an input item's text into the shared form model under the item's form
 * field key. The before- and on-change hooks are empty, so the model only ever receives the
 * finished text of an edit.
 */
package com.torveria.duapp.modules.du_mall_address.view.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder;

import org.jetbrains.annotations.Nullable;

/**
 * AddressFormInputItemView的控制器 {@link TextWatcher}
 */
public final class InputItemTextWatcher implements TextWatcher {

    public final AddressFormInputItemView itemView;

    public InputItemTextWatcher(AddressFormInputItemView item) {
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
        // The model is updated only when the item has both a field key and a view model, so edits
        // made before the item is bound to a form field are dropped without error.
        AddressFormInputItemView addressFormInputItemView = this.itemView;
        final FormFieldKey formFieldKey = addressFormInputItemView.formFieldKey;
        if (formFieldKey != null) {
            AddressFormHolder addressFormHolder = addressFormInputItemView.viewModel;
            if (addressFormHolder != null) {
                // A null Editable is passed on as a null value rather than an empty string.
                final String valueOf = editable == null ? null : String.valueOf(editable);
                addressFormHolder.setFieldValue(formFieldKey, valueOf);
            }
        }
    }
}
