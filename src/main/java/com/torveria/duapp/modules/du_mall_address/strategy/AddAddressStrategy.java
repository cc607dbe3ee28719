/*
 * Scene strategy that saves the address entered in the edit form as the merchant's return address
 * through AddressFacade, tagged with the host's seller id. On success it reports the edit
 * duration, broadcasts an add-success event, clears the host's cache and shows a confirmation
 * toast, in that order.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;
import com.torveria.model.event.MessageEvent;

import events.EventDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 保存商家退货地址
 */
public final class AddAddressStrategy extends BaseAddressEditSceneStrategy {

    public AddAddressStrategy(AddressEditHost host,
                              AddressEditSceneParams params) {
        super(host, params);
    }

    @Override
    @NotNull
    public String getTitle() {
        return ResourceExtensionsKt.getStringRes(2131756132);
    }

    @Override
    public void applyAddress(@NotNull UsersAddressModel addressInfo) {
        // Each null field of addressInfo is sent as an empty string, so the facade never receives
        // null for these fields. No phone is passed here, unlike in the bill-editing strategies.
        AddressFacade.INSTANCE.saveMerchantReturnAddress(
                addressInfo.province == null ? "" : addressInfo.province,
                addressInfo.provinceCode == null ? "" : addressInfo.provinceCode,
                addressInfo.city == null ? "" : addressInfo.city,
                addressInfo.cityCode == null ? "" : addressInfo.cityCode,
                addressInfo.district == null ? "" : addressInfo.district,
                addressInfo.districtCode == null ? "" : addressInfo.districtCode,
                addressInfo.street == null ? "" : addressInfo.street,
                addressInfo.streetCode == null ? "" : addressInfo.streetCode,
                addressInfo.newAddress == null ? "" : addressInfo.newAddress,
                host.getSellerId(),
                addressInfo.name == null ? "" : addressInfo.name,
                new ToastErrorCallback<Boolean>(host.getActivity()) {
                    @Override
                    public void onSuccess(Boolean success) {
                        // The duration is reported against the host's address id, not anything
                        // from the response; the Boolean payload is ignored.
                        reportEditDuration(host.getAddressId());
                        EventDispatcher.getDefault().post(new MessageEvent("MSG_ADD_ADDRESS_SUCCESS"));
                        host.clearCache();
                        host.showToastRes(2131756140);
                    }
                });
    }
}
