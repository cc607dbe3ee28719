package com.torveria.duapp.modules.du_mall_address.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel;
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils;
import com.torveria.model.UsersAddressModel;

import java.util.Collection;

import kotlin.text.StringsKt;

public final class AddressListCallback extends ToastErrorCallback {
    public final ContactPopupHelper helper;

    public AddressListCallback(ContactPopupHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final void onSuccess(Object result) {
        UsersAddressListModel model = (UsersAddressListModel) result;
        super.onSuccess(model);
        if (model != null && model.getList() != null) {
            for (UsersAddressModel address : model.getList()) {
                address.realMobile = StringsKt.replace(AesCipherUtils.decryptString(address.encryptMobile),
                        "\u0005", "", false);
            }
            ContactPopupHelper helper = this.helper;
            helper.addressList.clear();
            helper.addressList.addAll((Collection) model.getList());
            helper.dataLoaded = true;
            helper.refreshPopup();
        }
    }
}
