/*
 * Turns a fetched list of cancel-appointment reasons into a reason dialog. On success, the list
 * must be non-null and the base callback's isSafety() check must pass. It then reads the ea number
 * and the order id list from the helper's view model. It packs these with the reasons and the
 * show-back flag into the dialog's arguments and shows the dialog on the helper activity's
 * fragment manager. Choosing a reason goes to CancelReasonSelectAction, built from the same
 * helper, order list and completion callback.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean;
import com.torveria.duapp.modules.du_mall_common.model.CancelAppointmentReasonModel;
import com.torveria.duapp.modules.du_mall_common.order.dialog.CancelAppointmentReasonDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelReasonCallback extends ToastErrorCallback<ArrayList<CancelAppointmentReasonModel>> {
    public final Function0<Unit> callback;
    public final CancelPickUpHelper helper;
    public final List<OrderListBean> orderList;
    /**
     * Passed on unchanged as the dialog's key_show_back argument.
     */
    public final boolean showBack;

    public CancelReasonCallback(CancelPickUpHelper cancelPickUpHelper, boolean z, List<OrderListBean> list, Function0<Unit> function0, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.helper = cancelPickUpHelper;
        this.showBack = z;
        this.orderList = list;
        this.callback = function0;
    }

    @Override
    public final void onSuccess(ArrayList<CancelAppointmentReasonModel> arrayList) {
        super.onSuccess(arrayList);
        // If the list is null or isSafety() fails, no dialog is shown, though the base success
        // handling has already run.
        if (arrayList != null && isSafety()) {
            CancelPickUpHelper cancelPickUpHelper = this.helper;
            String eaNo = cancelPickUpHelper.getViewModel().getEaNo();
            String orderIdList = cancelPickUpHelper.getViewModel().getOrderIdList();
            // A null order id list becomes an empty string, so the dialog always receives that
            // key. eaNo is passed as is, even when it is null.
            if (orderIdList == null) {
                orderIdList = "";
            }
            CancelReasonSelectAction reasonAction = new CancelReasonSelectAction(cancelPickUpHelper, this.orderList, this.callback);
            CancelAppointmentReasonDialog cancelAppointmentReasonDialog = new CancelAppointmentReasonDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("key_reason_data", arrayList);
            bundle.putString("key_ea_no", eaNo);
            bundle.putString("order_id_list", orderIdList);
            bundle.putBoolean("key_show_back", this.showBack);
            cancelAppointmentReasonDialog.setArguments(bundle);
            cancelAppointmentReasonDialog.setOnReasonSelected(reasonAction);
            cancelAppointmentReasonDialog.show(cancelPickUpHelper.activity.getSupportFragmentManager(), "CancelAppointmentReasonDialog");
        }
    }
}
