/*
 * Confirm button handler for the payment setting dialog: it stores whether the setting is forced
 * in the delegate's popupShown flag and opens the merchant info page.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel;

import app.router.RouterHelper;

public final class PaymentSettingConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final PaymentSettingDialogDelegate delegate;
    public final PaymentSettingModel setting;

    public PaymentSettingConfirmCallback(PaymentSettingModel paymentSettingModel, PaymentSettingDialogDelegate paymentSettingDialogDelegate) {
        this.delegate = paymentSettingDialogDelegate;
        this.setting = paymentSettingModel;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        // popupShown follows isForce, so it is set for a forced setting and cleared for any other.
        this.delegate.popupShown = this.setting.isForce();
        RouterHelper.openMerchantInfo(this.delegate.activity);
    }
}
