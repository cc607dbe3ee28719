/*
 * When the transaction password dialog closes, shows the floating cashier again, using the owner's
 * activity and view model read through the CashierBaseViewCallback base type.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

/**
 * @Description: 关闭支付密码输入键盘
 */
public final class PayPwdCloseListener implements FinanceBottomTransactionPwdDialog.CloseListener {

    /**
     * Owner of the password dialog.
     */
    public final CashierJWPayPwdCodeViewCallback callback;

    public PayPwdCloseListener(CashierJWPayPwdCodeViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClose() {
        CashierBaseViewCallback baseCallback = this.callback;
        CcUtils.showFloatingCashier(baseCallback.activity, baseCallback.getViewModel());
    }
}
