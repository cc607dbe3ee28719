/*
 * Positive-button handler of the unbind confirmation dialog. It starts the trade password
 * existence check and hands the activity and the collected card ids on to
 * TradePasswordCheckCallback.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.pay.PayApiRequests;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UnbindConfirmListener implements DuCommonDialog.DialogListener {
    public final PayBankCardListActivity activity;
    public final List<Long> bankCardIds;

    public UnbindConfirmListener(PayBankCardListActivity payBankCardListActivity, List<Long> list) {
        this.activity = payBankCardListActivity;
        this.bankCardIds = list;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        PayBankCardListActivity payBankCardListActivity = this.activity;
        // The dialog fragment passed in is neither used nor dismissed here.
        PayApiRequests.detectIfExistTradePassword(new TradePasswordCheckCallback(payBankCardListActivity, this.bankCardIds));
    }
}
