/*
 * Close listener for the transaction password dialog that does nothing when the dialog closes.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;

public final class TransactionPwdCloseListener implements FinanceBottomTransactionPwdDialog.CloseListener {
    public TransactionPwdCloseListener() {
    }

    @Override
    public final void onClose() {
    }
}
