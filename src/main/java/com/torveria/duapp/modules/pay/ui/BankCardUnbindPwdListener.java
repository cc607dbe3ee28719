/*
 * Last step of the bank card unbind chain. After the trade password check passes,
 * TradePasswordCheckCallback attaches this listener to the password dialog along with the ids to
 * unbind. When the user enters the password, the listener hashes it and asks the cashier facade to
 * unbind every id in the list in one request, routing the outcome back through the dialog.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.pay.CashierPayFacade;

import app.callback2.FilteredCallback;
import app.crypto.Md5Util;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BankCardUnbindPwdListener implements FinanceBottomTransactionPwdDialog.PasswordListener {
    public final PayBankCardListActivity activity;
    public final List<Long> bankCardIds;

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onDismiss() {
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onResume() {
    }

    public BankCardUnbindPwdListener(PayBankCardListActivity payBankCardListActivity, List<Long> list) {
        this.activity = payBankCardListActivity;
        this.bankCardIds = list;
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onPasswordEntered(@NotNull FinanceBottomTransactionPwdDialog financeBottomTransactionPwdDialog, @NotNull String password) {
        CashierPayFacade facade = CashierPayFacade.INSTANCE;
        String hashedPassword = Md5Util.md5(password + "");
        // The filtered callback is tied to the password dialog and receives the two UnbindBankCard
        // handlers from the list activity, each of which is also given the dialog.
        FilteredCallback<Object> callback = new FilteredCallback<>(financeBottomTransactionPwdDialog,
                new PayBankCardListActivity.UnbindBankCard1(financeBottomTransactionPwdDialog),
                new PayBankCardListActivity.UnbindBankCard2(financeBottomTransactionPwdDialog));
        // The id list is the one built by UnbindOptionListener; it may be empty when the card
        // carried no unbind info.
        facade.unbindBankCard(this.bankCardIds, hashedPassword, callback);
    }
}
