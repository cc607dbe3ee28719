/*
 * Button handler for a MaterialDialog. On click it dismisses the dialog, then asks
 * CancelPickUpHelper to cancel the reservation for the stored order list, passing -1 and the
 * stored completion callback.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CancelPickUpDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final Function0 callback;
    public final CancelPickUpHelper helper;
    public final List orderList;

    public CancelPickUpDialogCallback(CancelPickUpHelper cancelPickUpHelper, List list, Function0 function0) {
        this.helper = cancelPickUpHelper;
        this.orderList = list;
        this.callback = function0;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        materialDialog.dismiss();
        // The clicked action is never checked, so any button using this handler cancels.
        this.helper.cancelReservation(this.orderList, -1, this.callback);
    }
}
