/*
 * Scene strategy that changes the address on an existing bill through
 * AddressApiRequests.updateAddressInfo. It combines the bill number and address id of the scene's
 * original model with the chosen region fields and the form's detail, phone and name. Any success
 * payload is ignored and the page finishes without a result; business errors go to the host for
 * display. It uses the same title string resource as EditForceReturnStrategy.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.net.AddressApiRequests;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 修改单据地址
 */
public final class UpdateAddressInfoStrategy extends BaseAddressEditSceneStrategy {

    public UpdateAddressInfoStrategy(AddressEditHost host,
                                     AddressEditSceneParams params) {
        super(host, params);
    }

    @Override
    @NotNull
    public String getTitle() {
        return ResourceExtensionsKt.getStringRes(2131756133);
    }

    @Override
    public void applyAddress(@NotNull UsersAddressModel addressInfo) {
        UsersAddressModel addressModel = params.addressModel;
        String billNo = (addressModel != null ? addressModel.billNo : null);
        String detailAddress = getFormValue(FormFieldKey.DETAIL_ADDRESS);
        String phone = getFormValue(FormFieldKey.PHONE);
        String name = getFormValue(FormFieldKey.RECIPIENT_NAME);
        Activity activity = host.getActivity();
        // With no original model, billNo is sent as an empty string and addressId as 0. Null
        // region fields and null form values become empty strings.
        AddressApiRequests.updateAddressInfo(billNo == null ? "" : billNo,
                addressModel != null ? addressModel.userAddressId : 0L,
                addressInfo.province == null ? "" : addressInfo.province,
                addressInfo.provinceCode == null ? "" : addressInfo.provinceCode,
                addressInfo.city == null ? "" : addressInfo.city,
                addressInfo.cityCode == null ? "" : addressInfo.cityCode,
                addressInfo.district == null ? "" : addressInfo.district,
                addressInfo.districtCode == null ? "" : addressInfo.districtCode,
                addressInfo.street == null ? "" : addressInfo.street,
                addressInfo.streetCode == null ? "" : addressInfo.streetCode,
                detailAddress == null ? "" : detailAddress,
                phone == null ? "" : phone,
                name == null ? "" : name,
                new ProgressDialogCallback(activity, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // The server's String response is not inspected, so any success status
                        // ends the page.
                        finishWithoutResult();
                    }

                    @Override
                    public void onBzError(@Nullable SimpleErrorMsg msg) {
                        // The base handling runs first, then the host shows the error; nothing
                        // here finishes the page on error.
                        super.onBzError(msg);
                        host.showApiError(msg);
                    }
                }.withoutToast());
    }
}
