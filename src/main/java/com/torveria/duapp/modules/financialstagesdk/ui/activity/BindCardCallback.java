package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

/**
 * Handles the bind request that the add-card page's code sheet sends again on resend.
 */
public final class BindCardCallback extends LoadingStateCallback<BindCardModel> {
    public final FinanceBottomVerCodeDialog dialog;
    public final AddBankCardActivityNew activity;

    public BindCardCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, AddBankCardActivityNew addBankCardActivityNew) {
        super(financeBottomVerCodeDialog, true);
        this.dialog = financeBottomVerCodeDialog;
        this.activity = addBankCardActivityNew;
    }

    @Override
    public void onSuccess(BindCardModel bindCardModel) {
        super.onSuccess(bindCardModel);
        if (bindCardModel != null) {
            // The new model (its bind card id and auth id) replaces the one the confirm reads.
            this.activity.bindCardModel = bindCardModel;
            this.dialog.clearVerifyCode();
            this.dialog.startCountdown();
        }
    }
}
