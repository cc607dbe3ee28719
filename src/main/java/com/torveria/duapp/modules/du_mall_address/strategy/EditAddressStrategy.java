/*
 * Submits an edited address from a UsersAddressModel. applyAddress turns each nullable text field
 * of the model into an empty string, takes the seller id, item list and activity from the host,
 * and passes them all to AddressFacade.editAddress. The result comes back through an anonymous
 * ProgressDialogCallback bound to the host's activity. On error the callback shows the error
 * through the host. On success it calls reportEditDuration and then handleEditSuccess, and the
 * host can stop the default finish handling. getTitle reads the screen title from a string
 * resource.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class EditAddressStrategy extends BaseAddressEditSceneStrategy {
    @Override
    @NotNull
    public final String getTitle() {
        return ResourceExtensionsKt.getStringRes(2131756080);
    }

    @Override // com.torveria.duapp.modules.du_mall_address.strategy.BaseAddressEditSceneStrategy
    public final void applyAddress(@NotNull UsersAddressModel ua) {
        String name;
        String countryTelCode;
        String countryTelCode2;
        String province;
        String provinceCode;
        String city;
        String cityCode;
        String district;
        String districtCode;
        String street;
        String streetCode;
        String newAddress;
        String zipCode;
        String email;
        String countryCode;
        String countryName;
        // Each text field follows the same rule: a null value becomes "", so editAddress gets no
        // null for these arguments. sellerId and tag are passed on as they arrive.
        String str = ua.name;
        if (str == null) {
            name = "";
        } else {
            name = str;
        }
        String sellerId = this.host.getSellerId();
        // The dialing code takes two steps: a null value becomes "" here, and an empty result then
        // becomes "86". A value such as "1" passes through both steps unchanged.
        String str2 = ua.countryTelCode;
        if (str2 == null) {
            countryTelCode = "";
        } else {
            countryTelCode = str2;
        }
        // an empty dialing code falls back to "86"
        if (countryTelCode.length() == 0) {
            countryTelCode2 = "86";
        } else {
            countryTelCode2 = countryTelCode;
        }
        String str3 = ua.province;
        if (str3 == null) {
            province = "";
        } else {
            province = str3;
        }
        String str4 = ua.provinceCode;
        if (str4 == null) {
            provinceCode = "";
        } else {
            provinceCode = str4;
        }
        String str5 = ua.city;
        if (str5 == null) {
            city = "";
        } else {
            city = str5;
        }
        String str6 = ua.cityCode;
        if (str6 == null) {
            cityCode = "";
        } else {
            cityCode = str6;
        }
        String str7 = ua.district;
        if (str7 == null) {
            district = "";
        } else {
            district = str7;
        }
        String str8 = ua.districtCode;
        if (str8 == null) {
            districtCode = "";
        } else {
            districtCode = str8;
        }
        String str9 = ua.street;
        if (str9 == null) {
            street = "";
        } else {
            street = str9;
        }
        String str10 = ua.streetCode;
        if (str10 == null) {
            streetCode = "";
        } else {
            streetCode = str10;
        }
        String str11 = ua.newAddress;
        if (str11 == null) {
            newAddress = "";
        } else {
            newAddress = str11;
        }
        String str12 = ua.zipCode;
        if (str12 == null) {
            zipCode = "";
        } else {
            zipCode = str12;
        }
        String str13 = ua.email;
        if (str13 == null) {
            email = "";
        } else {
            email = str13;
        }
        String str14 = ua.countryCode;
        if (str14 == null) {
            countryCode = "";
        } else {
            countryCode = str14;
        }
        String str15 = ua.countryName;
        if (str15 == null) {
            countryName = "";
        } else {
            countryName = str15;
        }
        AddressFacade addressFacade = AddressFacade.INSTANCE;
        // The first two arguments of editAddress are both zero, and a literal 0 also fills the
        // fifteenth position. isDefault and tag are taken from the model as they are.
        long id2 = 0;
        int i = 0;
        int i2 = ua.isDefault;
        String str16 = ua.tag;
        // Seller id, item list and activity are all read from host at call time, so the host must
        // already hold them when applyAddress runs.
        ArrayList items = this.host.getItems();
        Activity requireContext = this.host.getActivity();
        // The callback is built on the host's activity with false as its second constructor
        // argument. Each override calls the base handling before or around its own step.
        ProgressDialogCallback progressDialogCallback = new ProgressDialogCallback(requireContext, false) {
            @Override
            public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
                super.onBzError(simpleErrorMsg);
                EditAddressStrategy.this.host.showApiError(simpleErrorMsg);
            }

            @Override
            public void onFinish() {
                // The base finish handling runs only when host.isHandled(0) returns false, so the
                // host can take over the end of the request.
                if (!EditAddressStrategy.this.host.isHandled(0)) {
                    super.onFinish();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // The response is cast to UsersAddressModel; an object of another type would throw
                // ClassCastException here.
                UsersAddressModel usersAddressModel = (UsersAddressModel) obj;
                super.onSuccess(usersAddressModel);
                // The duration report uses the host's address id and runs before
                // handleEditSuccess, which gets the returned model with 0 and true.
                EditAddressStrategy.this.reportEditDuration(EditAddressStrategy.this.host.getAddressId());
                EditAddressStrategy.this.handleEditSuccess(usersAddressModel, 0, true);
            }
        };
        // The argument order must match editAddress exactly. Most of these arguments are Strings,
        // so swapping two of them would still compile but send the wrong data.
        addressFacade.editAddress(id2, i, name, countryTelCode2, sellerId, province, provinceCode, city, cityCode, district, districtCode, street, streetCode, newAddress, 0, i2, str16, items, zipCode, email, countryCode, countryName, progressDialogCallback.withoutToast());
    }

    /**
     * Host and params go to the base strategy; applyAddress and the callback read host from the
     * base class through this.host.
     */
    public EditAddressStrategy(AddressEditHost host, AddressEditSceneParams params) {
        super(host, params);
    }
}
