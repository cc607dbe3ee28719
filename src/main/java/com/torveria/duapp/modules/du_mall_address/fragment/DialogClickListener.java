package com.torveria.duapp.modules.du_mall_address.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.CountryCodeCallback;
import com.torveria.duapp.common.helper.CountryCodeSelector;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog;
import com.torveria.model.user.CountryCodeModel;

import addressform.AddressCallback;
import app.address.AddressApi;
import app.display.KeyboardUtils;

/**
 * One listener serves two unrelated targets, and type decides how the fragment is cast. A type
 * that does not match the fragment throws ClassCastException.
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
        // Type 0 expects a MerchantFillAddressNewFragment. Any other value expects an
        // FsBottomVerCodeDialog.
        switch (type) {
            case 0:
                {
                    MerchantFillAddressNewFragment addressFragment = (MerchantFillAddressNewFragment) this.fragment;
                    AddressCallback addressCallback = addressFragment.addressCallback;
                    if (addressCallback != null) {
                        addressCallback.onEdit(true);
                    }
                    KeyboardUtils.hideKeyboard(addressFragment.getActivity());
                    // The current country code is handed to the selector so its dialog opens with
                    // that code as the selection.
                    CountryCodeModel model = new CountryCodeModel();
                    model.code = String.valueOf(addressFragment.countryCode);
                    CountryCodeSelector selector = addressFragment.locationHelper;
                    if (selector != null) {
                        selector.selectedCode = model;
                        // If the code list has not loaded yet, the click starts a fetch instead of
                        // showing the dialog.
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
                {
                    FsBottomVerCodeDialog dialog = (FsBottomVerCodeDialog) this.fragment;
                    // The code is cleared and the keyboard hidden while the input view still
                    // belongs to the dialog's window. The token for hideSoftInputFromWindow comes
                    // from that view, so the dialog is dismissed last.
                    dialog.codeInputView.clearCode();
                    InputMethodManager inputMethodManager = (InputMethodManager) dialog.getActivity()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(dialog.codeInputView.getWindowToken(), 0);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
