/*
 * Stores a picked pick-up time window in AppointPickUpFragment's view model, then reloads the
 * appointment data.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment;

import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.modules.seller_order.module.delivery.dialog.DeliveryTimeSelectListener;

public final class AppointPickUpTimeListener implements DeliveryTimeSelectListener {
    public final AppointPickUpFragment fragment;

    public AppointPickUpTimeListener(AppointPickUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelected(@Nullable String str, @Nullable String str2) {
        AppointPickUpFragment fragment = this.fragment;
        // The times are written to the view model before the reload because loadAppointData does
        // not receive them as arguments. Only the address ids and insurance money are passed.
        fragment.getViewModel().setPickUpStartTime(str);
        fragment.getViewModel().setPickUpEndTime(str2);
        fragment.loadAppointData(fragment.getViewModel().getSenderAddressId(), false, fragment.getViewModel().getBackAddressId(), fragment.getViewModel().getInsuranceMoney(), null, null, null);
    }
}
