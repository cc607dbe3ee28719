/*
 * Reports editing to the address callback when one is set, then trims the pasted text. Text that
 * is not blank goes to AddressFacade.recognizeAddress with a callback that keeps both the fragment
 * and that text. The click is then recorded for Sensors analytics.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;

import addressform.AddressCallback;
import kotlin.text.StringsKt;

/**
 * The recognize button of MerchantFillAddressNewFragment (type 0): sends the pasted text for
 * recognition and fills the form from the result (BaiduAddressCallback).
 */
public final class AddressRecognizeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AddressRecognizeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // The cast throws ClassCastException if target is not that fragment.
                    MerchantFillAddressNewFragment fragment = (MerchantFillAddressNewFragment) target;
                    AddressCallback addressCallback = fragment.addressCallback;
                    if (addressCallback != null) {
                        addressCallback.onEdit(true);
                    }
                    // Trimming first means whitespace-only input such as "   " becomes empty and
                    // sends no request.
                    String text = StringsKt.trim(fragment.getBinding().etAddressPaste.getText().toString()).toString();
                    if (text.length() > 0) {
                        AddressFacade.INSTANCE.recognizeAddress(text, new BaiduAddressCallback(fragment, text));
                    }
                    // The click is tracked whether or not a request was sent.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                // Only the fill-address form builds this listener (type 0); no other target exists.
                return;
        }
    }
}
