package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardListActivity;
import com.swmansion.rnscreens.SearchBarView;

import addressform.AddressCallback;
import kotlin.text.StringsKt;

/**
 * The target is cast by type. 0 expects a MerchantFillAddressNewFragment, 1 a
 * BankCardListActivity, and any other value a SearchBarView.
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
                    MerchantFillAddressNewFragment fragment = (MerchantFillAddressNewFragment) target;
                    AddressCallback addressCallback = fragment.addressCallback;
                    if (addressCallback != null) {
                        addressCallback.onEdit(true);
                    }
                    // Input is trimmed, so blank or whitespace-only text never sends a recognition
                    // request.
                    String text = StringsKt.trim(fragment.getBinding().etAddressPaste.getText().toString()).toString();
                    if (text.length() > 0) {
                        AddressFacade.INSTANCE.recognizeAddress(text, new RecognizeAddressCallback(fragment, text));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    ((BankCardListActivity) target).addBankCard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                // Unlike the other branches, this one does not call the click tracker itself.
                SearchBarView.b((SearchBarView) target, view);
                return;
        }
    }
}
