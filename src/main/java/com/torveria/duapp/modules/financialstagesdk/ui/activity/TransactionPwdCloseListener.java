/*
 * Provides a close listener that does nothing, for password dialogs whose closing needs no extra
 * handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;

public final class TransactionPwdCloseListener implements FinanceBottomTransactionPwdDialog.CloseListener {
    @Override
    public void onClose() {
    }
}
