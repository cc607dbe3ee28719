/*
 * Button handler for the payment setting dialog: it closes the dialog, and for a forced setting it
 * leaves the current screen, either by posting the change-mine-tab event when the view model says
 * it came from mine, or by finishing the host activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel;
import com.torveria.model.event.MessageEvent;

import events.EventDispatcher;

public final class ForcePaymentDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final PaymentSettingDialogDelegate delegate;
    public final PaymentSettingModel setting;

    public ForcePaymentDialogCallback(PaymentSettingModel paymentSettingModel, PaymentSettingDialogDelegate paymentSettingDialogDelegate) {
        this.setting = paymentSettingModel;
        this.delegate = paymentSettingDialogDelegate;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        materialDialog.dismiss();
        // A setting that is not forced only dismisses the dialog.
        if (this.setting.isForce()) {
            // The delegate is used through its IMCBaseDialogDelegate type, which supplies the view
            // model and the activity.
            IMCBaseDialogDelegate baseDelegate = this.delegate;
            if (baseDelegate.getViewModel().getFromMine()) {
                EventDispatcher.getDefault().post(new MessageEvent("message_event_change_mine_tab"));
                return;
            }
            Activity activity = baseDelegate.activity;
            // Reports the coming finish to ActivityAop with the caller's class and method names
            // before finish is called.
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCPaymentDialogDelegate", "showPaymentSettingDialog$lambda$3$lambda$2");
            activity.finish();
        }
    }
}
