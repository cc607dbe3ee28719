/*
 * Handles the response to a request that sends a verification code while binding a card. On a
 * non-null result it stores the returned BindCardModel on the bind-card dialog and restarts code
 * entry in the verification-code dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

public final class BindCardSendCodeCallback extends LoadingStateCallback {
    public final FinanceBottomVerCodeDialog verCodeDialog;
    public final FsTwoElementBindCardDialog bindCardDialog;

    public BindCardSendCodeCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, FsTwoElementBindCardDialog fsTwoElementBindCardDialog) {
        super(financeBottomVerCodeDialog, true);
        this.verCodeDialog = financeBottomVerCodeDialog;
        this.bindCardDialog = fsTwoElementBindCardDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        BindCardModel bindCardModel2 = (BindCardModel) obj;
        super.onSuccess(bindCardModel2);
        // A null body leaves both dialogs untouched, apart from whatever super.onSuccess did.
        if (bindCardModel2 != null) {
            this.bindCardDialog.bindCardModel = bindCardModel2;
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.verCodeDialog;
            // Clearing runs before the countdown starts, so any previously typed code is emptied
            // and the user enters the one just sent.
            financeBottomVerCodeDialog.clearVerifyCode();
            financeBottomVerCodeDialog.startCountdown();
        }
    }
}
