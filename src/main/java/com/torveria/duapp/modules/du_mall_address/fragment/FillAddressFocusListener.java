/*
 * Forwards every focus change of a form field, gained or lost, to the fragment's address callback
 * as onEdit(hasFocus), and does nothing when that callback is null.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;

import addressform.AddressCallback;

public final class FillAddressFocusListener implements View.OnFocusChangeListener {
    public final MerchantFillAddressNewFragment fragment;

    public FillAddressFocusListener(MerchantFillAddressNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressCallback addressCallback = fragment.addressCallback;
        if (addressCallback != null) {
            addressCallback.onEdit(hasFocus);
        }
    }
}
