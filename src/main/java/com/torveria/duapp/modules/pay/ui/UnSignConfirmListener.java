/*
 * Confirm button handler for the dialog that turns off password-free payment. It sends the unsign
 * request for the activity's product code through CashierPayFacade, with an UnSignResultCallback,
 * and then dismisses the dialog.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.pay.CashierPayFacade;

import org.jetbrains.annotations.NotNull;

public final class UnSignConfirmListener implements CommonDialog2.CommonDialogButtonListener {

    public final AliPasswordFreePaySettingActivity activity;

    public UnSignConfirmListener(AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity) {
        this.activity = aliPasswordFreePaySettingActivity;
    }

    @Override // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener
    public void onClick(@NotNull CommonDialog2 commonDialog2) {
        AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity = this.activity;
        UnSignResultCallback unSignResultCallback = new UnSignResultCallback(aliPasswordFreePaySettingActivity);
        CashierPayFacade cashierPayFacade = CashierPayFacade.INSTANCE;
        String str = aliPasswordFreePaySettingActivity.productCode;
        // A null product code is sent as an empty string.
        if (str == null) {
            str = "";
        }
        cashierPayFacade.unSignAliPassFreePayV2(str, "1", null, unSignResultCallback);
        // The dialog is dismissed right after the request is sent, not after the reply; closing
        // the screen is left to UnSignResultCallback.
        commonDialog2.dismiss();
    }
}
