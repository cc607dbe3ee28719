/*
 * Redirect button handler for the payment reminder dialog: it closes the dialog, opens the
 * response's reminder url in the delegate's activity, then commits the popup record through
 * SellerFacade.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ReminderResponse;

import app.router.RouterHelper;

public final class ReminderRedirectClickListener implements CommonDialog2.CommonDialogButtonListener {
    public final ReminderDialogDelegate delegate;
    public final ReminderResponse response;

    public ReminderRedirectClickListener(ReminderDialogDelegate reminderDialogDelegate, ReminderResponse reminderResponse) {
        this.delegate = reminderDialogDelegate;
        this.response = reminderResponse;
    }

    @Override
    public final void onClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
        RouterHelper.openUrlInActivity(this.delegate.activity, this.response.getReminderRedirect());
        // Passes true, where the reminder dialog's other button in CashierFaceResultCallback
        // passes false.
        SellerFacade.INSTANCE.commitRecordPaymentReminderPopup(new ViolationRecordCallback(this.delegate.activity, true, this.delegate));
    }
}
