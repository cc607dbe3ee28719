/*
 * Scene strategy that submits the form's address as an additional address for the host's seller
 * through AddressFacade.addMultiAddress, with a progress dialog while the request runs. On success
 * it lets the base callback finish, then broadcasts msg_add_direct_address_success and shows a
 * toast. Unlike the merchant-return save, it neither clears the host cache nor reports edit
 * duration.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;
import com.torveria.model.event.MessageEvent;

import events.EventDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新增多地址
 */
public final class AddMultiAddressStrategy extends BaseAddressEditSceneStrategy {

    public AddMultiAddressStrategy(AddressEditHost host,
                                   AddressEditSceneParams params) {
        super(host, params);
    }

    @Override
    @NotNull
    public String getTitle() {
        return ResourceExtensionsKt.getStringRes(2131756080);
    }

    @Override
    public void applyAddress(@NotNull UsersAddressModel addressInfo) {
        // Null fields of addressInfo are replaced with empty strings. The seller id comes from the
        // host, not from the address model.
        AddressFacade.INSTANCE.addMultiAddress(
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
                new ProgressDialogCallback<Object>(host.getActivity(), true) {
                    @Override
                    public void onSuccess(@Nullable Object data) {
                        // super.onSuccess runs first, so the progress-dialog callback's own
                        // success handling happens before the event and the toast.
                        super.onSuccess(data);
                        notifyAddSuccess();
                    }
                });
    }

    private void notifyAddSuccess() {
        EventDispatcher.getDefault().post(new MessageEvent("msg_add_direct_address_success"));
        host.showToastRes(2131756033);
    }
}
