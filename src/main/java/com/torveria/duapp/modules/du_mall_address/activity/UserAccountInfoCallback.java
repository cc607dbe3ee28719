/*
 * Fills the phone field of AddressEditActivityV2 from the user's account info response. The
 * encrypted mobile is decrypted with AesCipherUtils and shown. The country code is then parsed
 * into the activity's countryTelCode and echoed to the phone view.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.UserAccountInfoModel;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView;
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils;

public final class UserAccountInfoCallback extends ToastErrorCallback {
    public final AddressEditActivityV2 activity;

    public UserAccountInfoCallback(AddressEditActivityV2 addressEditActivityV2) {
        super(addressEditActivityV2);
        this.activity = addressEditActivityV2;
    }

    @Override
    public final void onSuccess(Object obj) {
        UserAccountInfoModel userAccountInfoModel = (UserAccountInfoModel) obj;
        super.onSuccess(userAccountInfoModel);
        AddressEditActivityV2 addressEditActivityV2 = this.activity;
        // Nothing is filled once the form has been submitted, so a response arriving after
        // submission leaves the form as it is. A null model is ignored.
        if (!addressEditActivityV2.getHasSubmitted() && userAccountInfoModel != null) {
            String decryptString = AesCipherUtils.decryptString(userAccountInfoModel.getEncryptMobile());
            AddressFormPhoneItemView addressFormPhoneItemView = addressEditActivityV2.phoneItemView;
            if (addressFormPhoneItemView != null) {
                addressFormPhoneItemView.setPhone(decryptString, true);
            }
            // A country code that Integer.valueOf cannot parse throws, and the catch swallows it.
            try {
                String countryCode = userAccountInfoModel.getCountryCode();
                if (countryCode == null) {
                    // A missing code falls back to "86". For example, "852" parses to 852 and is
                    // shown as "852", while "086" and "+86" both parse to 86 because
                    // Integer.valueOf drops leading zeros and accepts a leading plus.
                    countryCode = "86";
                }
                int intValue = Integer.valueOf(countryCode).intValue();
                addressEditActivityV2.countryTelCode = intValue;
                AddressFormPhoneItemView addressFormPhoneItemView2 = addressEditActivityV2.phoneItemView;
                if (addressFormPhoneItemView2 != null) {
                    addressFormPhoneItemView2.setCountryCode(String.valueOf(intValue));
                }
            } catch (Throwable th2) {
            }
        }
    }
}
