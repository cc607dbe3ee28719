/*
 * Receives the user's address list and fills the fragment's form from its first entry, but only
 * when that entry exists and its errorTag is not 1. The base ToastErrorCallback still runs its own
 * success handling first.
 */
package com.torveria.duapp.modules.du_mall_address.fragment;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel;
import com.torveria.model.UsersAddressModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultAddressCallback extends ToastErrorCallback<UsersAddressListModel> {
    public final MerchantFillAddressNewFragment fragment;

    public DefaultAddressCallback(MerchantFillAddressNewFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(UsersAddressListModel result) {
        UsersAddressListModel model = (UsersAddressListModel) result;
        super.onSuccess(model);
        if (model != null) {
            List<UsersAddressModel> list = model.getList();
            if (list != null) {
                UsersAddressModel first = CollectionsKt.firstOrNull(list);
                // An empty or null list, or a first entry tagged 1, leaves the form as it was;
                // later entries are never tried.
                if (first != null && first.errorTag != 1) {
                    fragment.fillAddress(first);
                }
            }
        }
    }
}
