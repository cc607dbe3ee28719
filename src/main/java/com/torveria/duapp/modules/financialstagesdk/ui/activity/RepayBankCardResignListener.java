/*
 * Dialog button handler in the forward-repayment flow. It dismisses the dialog and opens
 * UpdateReservePhoneNumberActivity for the selected bank card, with re-signing allowed and the
 * activity's fund channel code attached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;

public final class RepayBankCardResignListener implements DialogHost.DialogClickListener {
    public final ForwardRepaymentActivity activity;

    public RepayBankCardResignListener(ForwardRepaymentActivity forwardRepaymentActivity) {
        this.activity = forwardRepaymentActivity;
    }

    @Override
    public final void onDialogClick(DialogHost dialogHost) {
        int defaultInt = ForwardRepaymentActivity.DEFAULT_INT;
        dialogHost.dismiss();
        ForwardRepaymentActivity forwardRepaymentActivity = this.activity;
        BankCardInfo bankCardInfo3 = forwardRepaymentActivity.getSelectedBankCard();
        // With no selected card, or a card without an id, the id becomes an empty string.
        String cardId = bankCardInfo3 != null ? bankCardInfo3.getCardId() : null;
        // Only the card id is filled in; the other fields keep their defaults.
        BankCardInfo bankCardInfo = new BankCardInfo(0, null, null, null, null, null, cardId == null ? "" : cardId,
                null, null, null, null, 0);
        // The fund channel code is read at click time and may be null.
        String str = forwardRepaymentActivity.fundChannelCode;
        Intent intent = new Intent(forwardRepaymentActivity, UpdateReservePhoneNumberActivity.class);
        intent.putExtra("bankCardInfo", bankCardInfo);
        intent.putExtra("allowedReSign", true);
        intent.putExtra("fundChannelCode", str);
        // The result comes back to ForwardRepaymentActivity under request code 1006.
        forwardRepaymentActivity.startActivityForResult(intent, 1006);
    }
}
