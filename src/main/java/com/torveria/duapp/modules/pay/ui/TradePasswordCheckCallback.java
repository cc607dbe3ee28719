/*
 * Third step of the bank card unbind chain, run when the trade password existence check returns.
 * It asks for the trade password only when one exists. Otherwise it sends the user to set one, and
 * the unbind does not continue from this callback.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.ExistTradePasswordModel;

import java.util.List;

import app.router.RouterHelper;

public final class TradePasswordCheckCallback extends ProgressDialogCallback<ExistTradePasswordModel> {
    public final PayBankCardListActivity activity;
    public final List<Long> bankCardIds;

    public TradePasswordCheckCallback(PayBankCardListActivity payBankCardListActivity, List<Long> list) {
        super(payBankCardListActivity, false);
        this.activity = payBankCardListActivity;
        this.bankCardIds = list;
    }

    @Override
    public final void onSuccess(ExistTradePasswordModel existTradePasswordModel) {
        super.onSuccess(existTradePasswordModel);
        PayBankCardListActivity payBankCardListActivity = this.activity;
        if (existTradePasswordModel.isTradePasswordExist()) {
            FinanceBottomTransactionPwdDialog pwdDialog =
                    FinanceBottomTransactionPwdDialog.create(payBankCardListActivity.getSupportFragmentManager());
            // The card id list is carried forward unchanged into the password listener, which
            // sends it along with the hashed password.
            pwdDialog.passwordListener = new BankCardUnbindPwdListener(payBankCardListActivity, this.bankCardIds);
            pwdDialog.showDialog();
        } else {
            // The set-password screen is started as a plain activity, with no result handling
            // here.
            payBankCardListActivity.startActivity(RouterHelper.createSetTransPwdIntent(payBankCardListActivity));
        }
    }
}
