/*
 * Applies the result of a single address operation to AddressManageActivity's list after a
 * progress-dialog request finishes. The action code given by the caller selects the branch: 2
 * removes an entry, 3 marks one as default, and any other code does only the final step. Every
 * success ends by calling updateAddressMap with the address id and null.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_address.R;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class AddressOperationCallback extends ProgressDialogCallback<UsersAddressModel> {
    public final AddressManageActivity activity;
    /**
     * Action code. Only 2 and 3 change the list in onSuccess.
     */
    public final int action;
    public final long addressId;

    public AddressOperationCallback(AddressManageActivity addressManageActivity, int i, long j) {
        super(addressManageActivity, false);
        this.activity = addressManageActivity;
        this.action = i;
        this.addressId = j;
    }

    @Override
    public final void onSuccess(UsersAddressModel obj) {
        UsersAddressModel usersAddressModel = (UsersAddressModel) obj;
        super.onSuccess(usersAddressModel);
        AddressManageActivity addressManageActivity = this.activity;
        ArrayList addressList = addressManageActivity.addressList;
        int i = this.action;
        if (i != 2) {
            if (i == 3) {
                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.address_module_setting_default));
                // The size check keeps get from throwing IndexOutOfBoundsException when the stored
                // deleteAddressIndex lies beyond the list.
                if (addressList.size() > addressManageActivity.deleteAddressIndex) {
                    int size = addressList.size();
                    // Clearing every entry first leaves exactly one address flagged as default
                    // after the update.
                    for (int i2 = 0; i2 < size; i2++) {
                        ((UsersAddressModel) addressList.get(i2)).isDefault = 0;
                    }
                    ((UsersAddressModel) addressList.get(addressManageActivity.deleteAddressIndex)).isDefault = 1;
                    RecyclerView.Adapter adapter = addressManageActivity.adapter;
                    if (adapter != null) {
                        // A full refresh is used because every row's default flag may have
                        // changed.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.address_module_delete_result));
            // This is the same bounds guard as above. If it fails, no entry is removed and no
            // event is posted, but initView2 still runs.
            if (addressList.size() > addressManageActivity.editAddressIndex) {
                UsersAddressModel usersAddressModel2 = (UsersAddressModel) addressList.remove(addressManageActivity.editAddressIndex);
                DuDelegateInnerAdapter duDelegateInnerAdapter = addressManageActivity.adapter;
                if (duDelegateInnerAdapter != null) {
                    duDelegateInnerAdapter.updateItems(addressList);
                }
                // The removed model is posted on the default EventBus, so subscribers learn which
                // address left the list.
                EventBus.getDefault().post(usersAddressModel2);
            }
            addressManageActivity.initView2();
        }
        addressManageActivity.updateAddressMap(this.addressId, null);
    }
}
