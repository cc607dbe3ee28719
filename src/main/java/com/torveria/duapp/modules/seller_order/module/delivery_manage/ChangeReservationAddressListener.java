/*
 * Reacts to a delivery time choice on the change-reservation screen by asking the activity's view
 * model to reload the reservation detail for that time. The order number and sender address id are
 * read from the activity when the time is picked, so the current sender address is used.
 */
package com.torveria.duapp.modules.seller_order.module.delivery_manage;

import com.torveria.duapp.modules.seller_order.module.delivery.dialog.DeliveryTimeSelectListener;
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel;

import org.jetbrains.annotations.Nullable;

public final class ChangeReservationAddressListener implements DeliveryTimeSelectListener {

    public final ChangeReservationDetailActivity activity;

    public ChangeReservationAddressListener(ChangeReservationDetailActivity changeReservationDetailActivity) {
        this.activity = changeReservationDetailActivity;
    }

    @Override
    public final void onTimeSelected(@Nullable String str, @Nullable String str2) {
        AppointPickUpViewModel viewModel = this.activity.getViewModel();
        ChangeReservationDetailActivity changeReservationDetailActivity2 = this.activity;
        // Both selected strings are passed through unchanged and may be null.
        viewModel.getReservationDetail(changeReservationDetailActivity2, changeReservationDetailActivity2.eaNo, changeReservationDetailActivity2.getViewModel().getSenderAddressId(), str, str2);
    }
}
