/*
 * Receives the payment setting request result and shows the payment setting dialog only when a
 * model came back and asks for a popup; failures are left to ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel;

public final class PaymentSettingRequestCallback extends ToastErrorCallback<PaymentSettingModel> {
    public final PaymentSettingDialogDelegate delegate;

    public PaymentSettingRequestCallback(PaymentSettingDialogDelegate paymentSettingDialogDelegate, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.delegate = paymentSettingDialogDelegate;
    }

    @Override
    public final void onSuccess(PaymentSettingModel paymentSettingModel) {
        // A null model, or one whose isPopup is false, shows nothing.
        if (paymentSettingModel != null && paymentSettingModel.isPopup()) {
            PaymentSettingDialogDelegate.showPaymentSettingDialog(paymentSettingModel, this.delegate);
        }
    }
}
