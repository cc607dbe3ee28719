package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.ExistTradePasswordModel;

import java.util.List;

import router.FinanceRouter;

public final class TradePasswordCheckCallback extends ProgressDialogCallback {
    public final PayBankCardListActivity activity;
    public final List<Long> bankCardIds;

    public TradePasswordCheckCallback(PayBankCardListActivity payBankCardListActivity, List<Long> list) {
        super(payBankCardListActivity, false);
        this.activity = payBankCardListActivity;
        this.bankCardIds = list;
    }

    @Override
    public final void onSuccess(Object result) {
        ExistTradePasswordModel existTradePasswordModel = (ExistTradePasswordModel) result;
        super.onSuccess(existTradePasswordModel);
        PayBankCardListActivity payBankCardListActivity = this.activity;
        if (existTradePasswordModel.isTradePasswordExist()) {
            int defaultInt = PayBankCardListActivity.DEFAULT_INT;
            int dialogDefaultInt = FinanceBottomTransactionPwdDialog.DEFAULT_INT;
            FinanceBottomTransactionPwdDialog pwdDialog = FinanceBottomTransactionPwdDialog.Companion
                    .newInstance(payBankCardListActivity.getSupportFragmentManager());
            pwdDialog.listener = new BankCardUnbindPwdListener(payBankCardListActivity, this.bankCardIds);
            pwdDialog.showDialog();
        } else {
            payBankCardListActivity.startActivity(FinanceRouter.createSetTransPwdIntent(payBankCardListActivity));
        }
    }
}
