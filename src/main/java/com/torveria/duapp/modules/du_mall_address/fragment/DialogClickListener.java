/*
 * Reports editing, then opens the country-code picker with the fragment's current countryCode
 * preselected. If the fragment's CountryCodeSelector has its list loaded, the picker shows at
 * once. Otherwise the list is fetched through AddressApi with a CountryCodeCallback bound to that
 * selector. The click is tracked last on every path.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.CountryCodeCallback;
import com.torveria.duapp.common.helper.CountryCodeSelector;
import com.torveria.model.user.CountryCodeModel;

import addressform.AddressCallback;
import app.address.AddressApi;
import app.display.KeyboardUtils;

/**
 * The country-code entry of MerchantFillAddressNewFragment (type 0): opens the code picker on the
 * current code; the form builds no other type.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    MerchantFillAddressNewFragment addressFragment = (MerchantFillAddressNewFragment) this.fragment;
                    AddressCallback addressCallback = addressFragment.addressCallback;
                    if (addressCallback != null) {
                        addressCallback.onEdit(true);
                    }
                    KeyboardUtils.toggleKeyboard(addressFragment.getActivity());
                    CountryCodeModel model = new CountryCodeModel();
                    // String.valueOf gives the picker the text form of countryCode, whatever its
                    // field type.
                    model.code = String.valueOf(addressFragment.countryCode);
                    CountryCodeSelector selector = addressFragment.locationHelper;
                    // With no selector nothing opens, but the click is still tracked.
                    if (selector != null) {
                        selector.selectedCode = model;
                        // The selected code is stored on the selector on both branches, before the
                        // picker shows and before any fetch starts.
                        if (selector.loaded) {
                            selector.showPicker();
                        } else {
                            AddressApi.getCountryCodeList(new CountryCodeCallback(selector, selector.context, true));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                // Only the fill-address form builds this listener (type 0); no other target exists.
                return;
        }
    }
}
