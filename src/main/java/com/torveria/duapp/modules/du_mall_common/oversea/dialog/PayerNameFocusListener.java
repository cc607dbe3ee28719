/*
 * Ties the payer popup to the name field. It shows the popup when the field gains focus while
 * empty. It dismisses any existing popup when the field loses focus or already has text.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import android.view.View;
import android.widget.PopupWindow;

public final class PayerNameFocusListener implements View.OnFocusChangeListener {
    public final OverseaPayerInfoDialog dialog;

    public PayerNameFocusListener(OverseaPayerInfoDialog overseaPayerInfoDialog) {
        this.dialog = overseaPayerInfoDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z || this.dialog.binding.etName.getText().length() != 0) {
            PopupWindow payerPopup = this.dialog.popupWindow;
            if (payerPopup != null) {
                payerPopup.dismiss();
                return;
            }
            return;
        }
        this.dialog.showPopup();
    }
}
