/*
 * Reacts only to focus gained on an address input of MerchantFillAddressNewFragment. It tells the
 * fragment's address callback that editing started, then lets recognizeLayout grow to fit its
 * content. Losing focus does nothing.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;
import android.view.ViewGroup;

import addressform.AddressCallback;

public final class AddressInputFocusListener implements View.OnFocusChangeListener {
    public final MerchantFillAddressNewFragment fragment;

    public AddressInputFocusListener(MerchantFillAddressNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            MerchantFillAddressNewFragment fragment = this.fragment;
            AddressCallback addressCallback = fragment.addressCallback;
            if (addressCallback != null) {
                addressCallback.onEdit(hasFocus);
            }
            // The new height is not applied until requestLayout runs on the next line.
            fragment.getBinding().recognizeLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            fragment.getBinding().recognizeLayout.requestLayout();
        }
    }
}
