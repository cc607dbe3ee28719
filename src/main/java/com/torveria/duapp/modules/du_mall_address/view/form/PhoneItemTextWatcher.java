/*
 * After each edit, reads the phone value from the phone item and stores it under
 * FormFieldKey.PHONE in the form model. It then hands the same value to the item's phone-text
 * listener; the earlier TextWatcher hooks are empty.
 */
package com.torveria.duapp.modules.du_mall_address.view.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * AddressFormPhoneItemView的控制器 {@link TextWatcher}
 */
public final class PhoneItemTextWatcher implements TextWatcher {

    public final AddressFormPhoneItemView itemView;

    public PhoneItemTextWatcher(AddressFormPhoneItemView item) {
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
        // The Editable argument is ignored; the stored and forwarded value is whatever getPhone()
        // returns at this moment.
        final String phone = this.itemView.getPhone();
        AddressFormHolder addressFormHolder = this.itemView.viewModel;
        if (addressFormHolder != null) {
            // The key is fixed here, so unlike the generic input watcher there is no field-key
            // check. The model is written first, so the listener invoked below already sees the
            // new phone in the model.
            addressFormHolder.setFieldValue(FormFieldKey.PHONE, phone);
        }
        // The listener still runs when the item has no view model; only the model write is
        // skipped.
        final Function1<String, Unit> function1 = this.itemView.getOnPhoneTextChanged();
        if (function1 != null) {
            function1.invoke(phone);
        }
    }
}
