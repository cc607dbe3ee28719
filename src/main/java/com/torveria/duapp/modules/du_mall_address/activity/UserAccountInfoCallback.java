package com.torveria.duapp.modules.du_mall_address.activity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.UserAccountInfoModel;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView;
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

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
        if (!addressEditActivityV2.hasSubmitted && userAccountInfoModel != null) {
            String decryptString = AesCipherUtils.decryptString(userAccountInfoModel.getEncryptMobile());
            AddressFormPhoneItemView addressFormPhoneItemView = addressEditActivityV2.phoneItemView;
            if (addressFormPhoneItemView != null) {
                addressFormPhoneItemView.setPhone(decryptString, true);
            }
            try {
                Result.Companion companion = Result.Companion;
                String countryCode = userAccountInfoModel.getCountryCode();
                if (countryCode == null) {
                    countryCode = "86";
                }
                int intValue = Integer.valueOf(countryCode).intValue();
                addressEditActivityV2.countryTelCode = intValue;
                AddressFormPhoneItemView addressFormPhoneItemView2 = addressEditActivityV2.phoneItemView;
                Unit unit;
                if (addressFormPhoneItemView2 != null) {
                    addressFormPhoneItemView2.setCountryCode(String.valueOf(intValue));
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                Result.constructor_impl(unit);
            } catch (Throwable th2) {
                Result.Companion companion2 = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(th2));
            }
        }
    }
}
