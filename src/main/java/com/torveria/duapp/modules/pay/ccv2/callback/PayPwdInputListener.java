/*
 * Forwards a completed password from the transaction password dialog to the owner's
 * payWithPassword, together with the order number and payLogNum fixed at construction; dismiss and
 * resume events are ignored.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 交易密码键盘输入监听，输入完成后交给回调处理
 */
public final class PayPwdInputListener implements FinanceBottomTransactionPwdDialog.PasswordListener {

    public final CashierJWPayPwdCodeViewCallback callback;
    public final String orderNo;
    public final String payLogNum;

    public PayPwdInputListener(CashierJWPayPwdCodeViewCallback callback, String orderNo,
                               String payLogNum) {
        this.callback = callback;
        this.orderNo = orderNo;
        this.payLogNum = payLogNum;
    }

    @Override
    public void onPasswordEntered(@NotNull FinanceBottomTransactionPwdDialog dialog,
                                  @NotNull String password) {
        // Only the password is read from the event; the dialog instance passed in is not touched
        // here.
        callback.payWithPassword(orderNo, payLogNum, password);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResume() {

    }
}
