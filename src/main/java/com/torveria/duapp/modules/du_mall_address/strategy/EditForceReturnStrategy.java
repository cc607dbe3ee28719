/*
 * Scene strategy that sends an edited address for a force-return bill. It takes the region fields
 * from the chosen address and the detail line, phone and recipient name from the form. A progress
 * dialog covers the request. On a true result the page finishes without a result, on a false
 * result the server's reason or a fallback string is shown, and on a business error the host shows
 * the API error.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.model.ModifyAddressResultModel;
import com.torveria.duapp.modules.du_mall_address.net.AddressApiRequests;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 编辑强制退回单的地址
 */
public final class EditForceReturnStrategy extends BaseAddressEditSceneStrategy {

    public EditForceReturnStrategy(AddressEditHost host,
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
        // The bill number comes from the scene's original address model and is sent under the
        // forceReturnNo key. With no model, it is sent as an empty string.
        String billNo = addressModel != null ? addressModel.billNo : null;
        // Detail, phone and name are read from the form fields rather than from addressInfo; a
        // null form value is sent as an empty string.
        String detailAddress = getFormValue(FormFieldKey.DETAIL_ADDRESS);
        String phone = getFormValue(FormFieldKey.PHONE);
        String name = getFormValue(FormFieldKey.RECIPIENT_NAME);
        Activity activity = host.getActivity();
        AddressApiRequests.editForceReturnAddress(billNo == null ? "" : billNo,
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
                    public void onSuccess(Object data) {
                        ModifyAddressResultModel result = (ModifyAddressResultModel) data;
                        // A null payload falls through with no finish and no message, so the page
                        // stays open.
                        if (result != null) {
                            if (result.getResult()) {
                                finishWithoutResult();
                            } else {
                                String reason = result.getReason();
                                // The fallback string resource is used only when the server gives
                                // result false with no reason.
                                host.showFailure(reason == null ? ResourceExtensionsKt.getStringRes(2131756142) : reason);
                            }
                        }
                    }

                    @Override
                    public void onBzError(@Nullable SimpleErrorMsg msg) {
                        // The base error handling runs before the host shows the error.
                        super.onBzError(msg);
                        host.showApiError(msg);
                    }
                }.withoutToast());
    }
}
