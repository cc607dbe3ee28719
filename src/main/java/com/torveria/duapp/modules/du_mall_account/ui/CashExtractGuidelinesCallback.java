/*
 * Passes the cash-extract guideline reply to the activity's bindTipsData after the base
 * ToastErrorCallback success handling has run.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_account.model.ConsultWalletGuidelinesModel;

public final class CashExtractGuidelinesCallback extends ToastErrorCallback<ConsultWalletGuidelinesModel> {

    public final MallCashExtractActivity activity;

    public CashExtractGuidelinesCallback(MallCashExtractActivity mallCashExtractActivity) {
        this.activity = mallCashExtractActivity;
    }

    @Override
    public final void onSuccess(ConsultWalletGuidelinesModel obj) {
        ConsultWalletGuidelinesModel consultWalletGuidelinesModel = (ConsultWalletGuidelinesModel) obj;
        super.onSuccess(consultWalletGuidelinesModel);
        // No null check is made; whatever the request delivered, including null, is passed on.
        this.activity.bindTipsData(consultWalletGuidelinesModel);
    }
}
