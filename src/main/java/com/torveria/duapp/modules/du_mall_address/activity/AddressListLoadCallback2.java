/*
 * Handles the response of the address list request for AddressManageActivity. On a business error
 * it runs the inherited error handling and then calls the activity's onRefresh2. On success it
 * decides whether the adapter shows the phone toggle, replaces the activity's addressList with the
 * returned entries and redraws through refreshList. On the first non-empty load, if no address can
 * be selected, it opens a one-button dialog whose button only dismisses it.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.R;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressListAdapter;
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class AddressListLoadCallback2 extends ToastErrorCallback<UsersAddressListModel> {
    public final AddressManageActivity activity;

    public AddressListLoadCallback2(AddressManageActivity addressManageActivity) {
        super(addressManageActivity);
        this.activity = addressManageActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The inherited error handling runs before onRefresh2 is called on the activity.
        super.onBzError(simpleErrorMsg);
        this.activity.onRefresh2();
    }

    @Override
    public final void onSuccess(UsersAddressListModel obj) {
        UsersAddressListModel usersAddressListModel = (UsersAddressListModel) obj;
        super.onSuccess(usersAddressListModel);
        // A null model leaves the list, the adapter and the first-load flag untouched.
        if (usersAddressListModel != null) {
            AddressManageActivity addressManageActivity = this.activity;
            AddressListAdapter addressListAdapter = addressManageActivity.adapter;
            // The toggle is set only when an adapter exists, but the list replacement below runs
            // either way.
            if (addressListAdapter != null) {
                List<UsersAddressModel> list = usersAddressListModel.getList();
                // A missing list counts as empty, so the search finds nothing and the toggle ends
                // up false.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                Iterator<UsersAddressModel> it = list.iterator();
                Object found;
                // Looks for the first address that carries an encrypted mobile number
                while (true) {
                    if (it.hasNext()) {
                        UsersAddressModel next = it.next();
                        String str = next.encryptMobile;
                        if (!(str == null || str.length() == 0)) {
                            found = next;
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                // True when at least one address has an encryptMobile that is neither null nor
                // zero-length; a list where every entry lacks one gives false.
                addressListAdapter.showPhoneToggle = found != null;
            }
            ArrayList arrayList = addressManageActivity.addressList;
            // Clearing first makes this a full replacement rather than an append, so repeated
            // loads never duplicate entries.
            arrayList.clear();
            List<UsersAddressModel> list2 = usersAddressListModel.getList();
            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
            arrayList.addAll(list2);
            addressManageActivity.refreshList();
            // isFirstLoad is cleared only when the list has entries, so an empty first response
            // leaves the check pending for the next load.
            if (addressManageActivity.isFirstLoad && (!arrayList.isEmpty())) {
                addressManageActivity.isFirstLoad = false;
                int size = arrayList.size();
                // Any selectable address ends the method early, so the dialog appears only when
                // every address has canSelect false; for example, three entries that are all false
                // reach the dialog.
                for (int i = 0; i < size; i++) {
                    if (((UsersAddressModel) arrayList.get(i)).canSelect) {
                        return;
                    }
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(addressManageActivity);
                // The message joins two string resources directly, with no separator added here.
                builder.content(ResourceExtensionsKt.getStringRes(R.string.address_module_no_deliver) + ResourceExtensionsKt.getStringRes(R.string.address_module_no_delivery));
                builder.positiveText(ResourceExtensionsKt.getStringRes(R.string.address_module_common_confirm));
                builder.onPositive(new DismissDialogListener());
                builder.show();
            }
        }
    }
}
