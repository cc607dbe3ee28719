/*
 * Handles the order address list response for AddressManageActivity. On a business error it runs
 * the inherited error handling and then calls onRefresh2. On success it copies each address's
 * maskMobile into mobile and replaces addressList with the returned entries. It then shows or
 * hides the top notice based on the response's Notify and finally redraws through refreshList.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityShippingAddressBinding;
import com.torveria.duapp.modules.du_mall_address.model.Notify;
import com.torveria.duapp.modules.du_mall_address.model.OrderAddressModel;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class OrderAddressLoadCallback extends ToastErrorCallback<OrderAddressModel> {
    public final AddressManageActivity activity;

    public OrderAddressLoadCallback(AddressManageActivity addressManageActivity) {
        super(addressManageActivity);
        this.activity = addressManageActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.activity.onRefresh2();
    }

    @Override
    public final void onSuccess(OrderAddressModel obj) {
        OrderAddressModel orderAddressModel = (OrderAddressModel) obj;
        super.onSuccess(orderAddressModel);
        // A null model skips everything, leaving the previous list and notice state in place.
        if (orderAddressModel != null) {
            List<UsersAddressModel> list = orderAddressModel.getList();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            ArrayList arrayList = new ArrayList(list.size());
            // Each model's mobile is overwritten with maskMobile before the models are added to
            // addressList, so the rows carry the masked number. A null maskMobile leaves mobile
            // null.
            for (UsersAddressModel usersAddressModel : list) {
                usersAddressModel.mobile = usersAddressModel.maskMobile;
                arrayList.add(Unit.INSTANCE);
            }
            AddressManageActivity addressManageActivity = this.activity;
            // The list is cleared before adding, so each response fully replaces the earlier one.
            addressManageActivity.addressList.clear();
            ArrayList arrayList2 = addressManageActivity.addressList;
            List<UsersAddressModel> list2 = orderAddressModel.getList();
            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
            arrayList2.addAll(list2);
            Notify notify2 = orderAddressModel.getNotify();
            // Without a Notify, the whole notice layout is set to GONE (value 8).
            if (notify2 == null) {
                ActivityShippingAddressBinding activityShippingAddressBinding = addressManageActivity.binding;
                if (activityShippingAddressBinding == null) {
                    activityShippingAddressBinding = null;
                }
                activityShippingAddressBinding.topNotify.rootLayout.setVisibility(8);
            } else {
                ActivityShippingAddressBinding activityShippingAddressBinding2 = addressManageActivity.binding;
                if (activityShippingAddressBinding2 == null) {
                    activityShippingAddressBinding2 = null;
                }
                // With a Notify, the layout is made VISIBLE (value 0) and the divider is hidden.
                activityShippingAddressBinding2.topNotify.rootLayout.setVisibility(0);
                ActivityShippingAddressBinding activityShippingAddressBinding3 = addressManageActivity.binding;
                if (activityShippingAddressBinding3 == null) {
                    activityShippingAddressBinding3 = null;
                }
                ViewExtensionsKt.hide(activityShippingAddressBinding3.divider);
                String tips = notify2.getTips();
                // A null tips text keeps whatever the marquee showed before, while the click
                // listener below is still installed.
                if (tips != null) {
                    ActivityShippingAddressBinding activityShippingAddressBinding4 = addressManageActivity.binding;
                    if (activityShippingAddressBinding4 == null) {
                        activityShippingAddressBinding4 = null;
                    }
                    activityShippingAddressBinding4.topNotify.marqueeContent.setCustomViewText(tips);
                }
                ActivityShippingAddressBinding activityShippingAddressBinding5 = addressManageActivity.binding;
                if (activityShippingAddressBinding5 == null) {
                    activityShippingAddressBinding5 = null;
                }
                // A tap on the notice shows its title and content.
                TopNotifyDialogAction showNotify = new TopNotifyDialogAction(addressManageActivity, notify2);
                // The action is built once and captured, so each tap reuses the same Notify.
                activityShippingAddressBinding5.topNotify.rootLayout.setOnClickListener(v -> showNotify.invoke());
            }
            // refreshList runs after both the list and the notice are updated, so the redraw sees
            // the new data.
            addressManageActivity.refreshList();
        }
    }
}
