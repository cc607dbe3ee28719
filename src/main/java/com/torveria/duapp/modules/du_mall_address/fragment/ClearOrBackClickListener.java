package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import addressform.AddressCallback;

/**
 * Type 0 expects a MerchantFillAddressNewFragment and clears the recognition input; the form builds
 * no other type.
 */
public final class ClearOrBackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClearOrBackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    MerchantFillAddressNewFragment fragment = (MerchantFillAddressNewFragment) target;
                    AddressCallback addressCallback = fragment.addressCallback;
                    if (addressCallback != null) {
                        addressCallback.onEdit(true);
                    }
                    // Clearing the text counts as an edit, so the callback is told before the text
                    // changes.
                    fragment.getBinding().etAddressPaste.setText("");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                // Only the fill-address form builds this listener (type 0); no other target exists.
                return;
        }
    }
}
