/*
 * Looks up bank information from the card number when the card-number field loses focus. The field
 * text is converted with toPlainText. If the result has at least 10 characters, it is passed to
 * the account view's view model through getBankInfoByBankBin. Gaining focus does nothing.
 */
package com.torveria.duapp.modules.tcc.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.torveria.duapp.common.widget.ClearEditText;

import textutil.TextFormatUtils;

public final class BankBinFocusListener implements View.OnFocusChangeListener {
    public final ClearEditText bankCardEdit;
	public final TccAggregateBankAccountView bankAccountView;

    public BankBinFocusListener(ClearEditText clearEditText, TccAggregateBankAccountView tccAggregateBankAccountView) {
        this.bankCardEdit = clearEditText;
        this.bankAccountView = tccAggregateBankAccountView;
    }

    @Override
    public final void onFocusChange( View view, boolean z) {
        // z is false on focus loss. The lookup runs only then, so typing never fires a request.
        if (!z) {
            AppCompatEditText clearEditText = this.bankCardEdit;
            // Query the bank info once enough digits of the card number are entered
            if (TextFormatUtils.toPlainText(clearEditText.getText()).length() >= 10) {
                this.bankAccountView.getViewModel().getBankInfoByBankBin(TextFormatUtils.toPlainText(clearEditText.getText()));
            }
        }
    }
}
