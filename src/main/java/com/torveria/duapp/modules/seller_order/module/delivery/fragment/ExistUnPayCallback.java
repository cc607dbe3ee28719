/*
 * When the unpaid pick-up freight check reports that one exists and has a tip, asks
 * AppointPickUpFragment to show the receipt tips dialog with that tip and eaNo.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExistUnPayPickUpFreightModel;

public final class ExistUnPayCallback extends ToastErrorCallback<ExistUnPayPickUpFreightModel> {
    public final AppointPickUpFragment fragment;

    public ExistUnPayCallback(AppointPickUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ExistUnPayPickUpFreightModel m) {
        super.onSuccess(m);
        // A null model, a false exist flag or a null tip each end the callback silently; eaNo
        // itself may still be null.
        if (m == null || !m.getExist() || m.getTip() == null) {
            return;
        }
        String tip = m.getTip();
        String eaNo = m.getEaNo();
        fragment.showReceiptTipsDialog(tip, eaNo);
    }
}
